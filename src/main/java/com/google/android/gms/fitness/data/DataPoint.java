package com.google.android.gms.fitness.data;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Times are stored in nanoseconds and converted on read. For example, a start of 5,000,000 ns read
 * in MILLISECONDS gives 5.
 * Its source, fields and values are those of the Google Fit stand-in (stubs/fit), which are plain
 * classes: a data point is not parcelled, so the parcel side (CREATOR, writeToParcel and the
 * constructor from a RawDataPoint) is left out.
 */
public final class DataPoint {
    private final DataSource a;
    private DataSource e;
    private long b;
    private long c;
    private final Value[] d;
    private final long f;

    public DataPoint(DataSource dataSource, long startTimeNanos, long endTimeNanos, Value[] values, DataSource originalDataSource, long timestampNanos) {
        this.a = dataSource;
        this.e = originalDataSource;
        this.b = startTimeNanos;
        this.c = endTimeNanos;
        this.d = values;
        this.f = timestampNanos;
    }

    /**
     * Both H and getStartTime convert b, the start time.
     */
    public long H(TimeUnit timeUnit) {
        return timeUnit.convert(this.b, TimeUnit.NANOSECONDS);
    }

    /**
     * The index comes from the data type of the main source, getDataType(), not from the original source.
     */
    public Value getValue(Field key) {
        int index = getDataType().indexOf(key);
        return this.d[index];
    }

    public final long K() {
        return this.f;
    }

    public final DataSource L() {
        return this.e;
    }

    public final Value[] M() {
        return this.d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPoint)) {
            return false;
        }
        DataPoint dataPoint = (DataPoint) obj;
        // f is left out, so points that differ only in timestamp are equal. The last term compares
        // getOriginalDataSource(), the original source or, if that is null, the main source.
        return Objects.equal(this.a, dataPoint.a) && this.b == dataPoint.b && this.c == dataPoint.c && Arrays.equals(this.d, dataPoint.d) && Objects.equal(getOriginalDataSource(), dataPoint.getOriginalDataSource());
    }

    public final int hashCode() {
        // This hashes a subset of the fields that equals compares, which keeps equal points at
        // equal hashes.
        return Objects.hashCode(this.a, Long.valueOf(this.b), Long.valueOf(this.c));
    }

    public DataSource getDataSource() {
        return this.a;
    }

    public DataType getDataType() {
        return this.a.getDataType();
    }

    public long getStartTime(TimeUnit timeUnit) {
        return timeUnit.convert(this.b, TimeUnit.NANOSECONDS);
    }

    public String toString() {
        Object[] args = new Object[6];
        // The end time c is printed before the start time b.
        args[0] = Arrays.toString(this.d);
        args[1] = Long.valueOf(this.c);
        args[2] = Long.valueOf(this.b);
        args[3] = Long.valueOf(this.f);
        args[4] = this.a;
        DataSource originalDataSource = this.e;
        args[5] = originalDataSource != null ? originalDataSource : "N/A";
        return String.format("DataPoint{%s@[%s, %s,raw=%s](%s %s)}", args);
    }

    public DataSource getOriginalDataSource() {
        DataSource originalDataSource = this.e;
        return originalDataSource != null ? originalDataSource : this.a;
    }

    public long getEndTime(TimeUnit timeUnit) {
        return timeUnit.convert(this.c, TimeUnit.NANOSECONDS);
    }
}
