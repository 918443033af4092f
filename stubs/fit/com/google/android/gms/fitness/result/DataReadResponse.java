// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;

import java.util.List;

/** The buckets an aggregated read returned. */
public class DataReadResponse {
    private final List<Bucket> buckets;

    public DataReadResponse(@NonNull List<Bucket> buckets) {
        this.buckets = buckets;
    }

    @NonNull
    public List<Bucket> getBuckets() {
        return buckets;
    }
}
