package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ReflectedParcelable;

import de.o_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import oe.h_2;
import oe.q_2;

/**
 * Times are stored in nanoseconds and converted on read. For example, a start of 5,000,000 ns read
 * in MILLISECONDS gives 5.
 */
public final class DataPoint extends ee.a_2 implements ReflectedParcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new q_2();
    private final oe.a_2 a;
    private oe.a_2 e;
    private long b;
    private long c;
    private final h_2[] d;
    private final long f;

    public DataPoint(oe.a_2 dataSource, long startTimeNanos, long endTimeNanos, h_2[] values, oe.a_2 originalDataSource, long timestampNanos) {
        this.a = dataSource;
        this.e = originalDataSource;
        this.b = startTimeNanos;
        this.c = endTimeNanos;
        this.d = values;
        this.f = timestampNanos;
    }

    /**
     * Each index selects a source from list. N gives null for a negative or too-large index, so
     * the original data source may end up null.
     */
    DataPoint(List list, RawDataPoint rawDataPoint) {
        this((oe.a_2) de.q_2.k(N(list, rawDataPoint.zza())), rawDataPoint.o(), rawDataPoint.u(), rawDataPoint.w(), N(list, rawDataPoint.m()), rawDataPoint.q());
    }

    /**
     * Both bounds are checked. For example, -1 or list.size() gives null instead of throwing.
     */
    private static oe.a_2 N(List list, int i) {
        if (i < 0 || i >= list.size()) {
            return null;
        }
        return (oe.a_2) list.get(i);
    }

    /**
     * Both H and q convert b, the start time.
     */
    public long H(TimeUnit timeUnit) {
        return timeUnit.convert(this.b, TimeUnit.NANOSECONDS);
    }

    /**
     * The index comes from the data type of the main source, o(), not from the original source.
     */
    public h_2 J(oe.c_2 key) {
        int index = o().u(key);
        return this.d[index];
    }

    public final long K() {
        return this.f;
    }

    public final oe.a_2 L() {
        return this.e;
    }

    public final h_2[] M() {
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
        // u(), the original source or, if that is null, the main source.
        return o_2.a(this.a, dataPoint.a) && this.b == dataPoint.b && this.c == dataPoint.c && Arrays.equals(this.d, dataPoint.d) && o_2.a(u(), dataPoint.u());
    }

    public final int hashCode() {
        // This hashes a subset of the fields that equals compares, which keeps equal points at
        // equal hashes.
        return o_2.b(this.a, Long.valueOf(this.b), Long.valueOf(this.c));
    }

    public oe.a_2 m() {
        return this.a;
    }

    public DataType o() {
        return this.a.m();
    }

    public long q(TimeUnit timeUnit) {
        return timeUnit.convert(this.b, TimeUnit.NANOSECONDS);
    }

    public String toString() {
        Object[] args = new Object[6];
        // The end time c is printed before the start time b.
        args[0] = Arrays.toString(this.d);
        args[1] = Long.valueOf(this.c);
        args[2] = Long.valueOf(this.b);
        args[3] = Long.valueOf(this.f);
        args[4] = this.a.zzb();
        oe.a_2 originalDataSource = this.e;
        args[5] = originalDataSource != null ? originalDataSource.zzb() : "N/A";
        return String.format("DataPoint{%s@[%s, %s,raw=%s](%s %s)}", args);
    }

    public oe.a_2 u() {
        oe.a_2 originalDataSource = this.e;
        return originalDataSource != null ? originalDataSource : this.a;
    }

    public long w(TimeUnit timeUnit) {
        return timeUnit.convert(this.c, TimeUnit.NANOSECONDS);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Ids 1 and 3 through 7 are written, and id 2 is not. A reader matches fields by these
        // ids.
        int start = ee.b_2.a(parcel);
        ee.b_2.v(parcel, 1, m(), i, false);
        ee.b_2.s(parcel, 3, this.b);
        ee.b_2.s(parcel, 4, this.c);
        ee.b_2.A(parcel, 5, this.d, i, false);
        ee.b_2.v(parcel, 6, this.e, i, false);
        ee.b_2.s(parcel, 7, this.f);
        ee.b_2.b(parcel, start);
    }
}
