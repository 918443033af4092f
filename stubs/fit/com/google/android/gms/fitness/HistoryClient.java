// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this plain stand-in keeps no recordings, so every read answers with no data. Only the members the project calls.
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Reads recorded fitness history. Nothing is recorded here, so data sets come back empty. */
public class HistoryClient {
    HistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
    }

    /** Today's total of the given type, as a data set (empty when nothing was recorded). */
    @NonNull
    public Task<DataSet> readDailyTotal(@NonNull DataType dataType) {
        return Tasks.forResult(new DataSet(dataType));
    }

    /** One bucket per time slice of the request's range, each with an empty data set of the aggregate type. */
    @NonNull
    public Task<DataReadResponse> readData(@NonNull DataReadRequest request) {
        List<Bucket> buckets = new ArrayList<>();
        long start = request.getStartTime(TimeUnit.MILLISECONDS);
        long end = request.getEndTime(TimeUnit.MILLISECONDS);
        long size = request.getBucketDuration(TimeUnit.MILLISECONDS);
        if (size > 0) {
            for (long from = start; from < end; from += size) {
                List<DataSet> dataSets = new ArrayList<>();
                for (DataType type : request.getAggregatedDataTypes()) {
                    dataSets.add(new DataSet(type));
                }
                buckets.add(new Bucket(from, Math.min(from + size, end), dataSets));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }
}
