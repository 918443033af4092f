// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The data sets of one time slice of an aggregated read. */
public class Bucket {
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataSet> dataSets;

    public Bucket(long startTimeMillis, long endTimeMillis, @NonNull List<DataSet> dataSets) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSets = dataSets;
    }

    public long getStartTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(@NonNull TimeUnit timeUnit) {
        return timeUnit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
