// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Reads recorded fitness history: the steps that the device recorded (RecordedSteps). */
public class HistoryClient {
    HistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
    }

    /** Today's total of the given type (from local midnight until now), as a data set (empty when nothing was recorded). */
    @NonNull
    public Task<DataSet> readDailyTotal(@NonNull DataType dataType) {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return Tasks.forResult(total(dataType, midnight.getTimeInMillis(), System.currentTimeMillis() + 1));
    }

    /** One bucket per time slice of the request's range, each with a data set of the aggregate type holding the slice's steps. */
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
                    dataSets.add(total(type, from, Math.min(from + size, end)));
                }
                buckets.add(new Bucket(from, Math.min(from + size, end), dataSets));
            }
        }
        return Tasks.forResult(new DataReadResponse(buckets));
    }

    /** A data set with one point: the steps recorded in the range, or no point when there were none. */
    private static DataSet total(DataType dataType, long startMillis, long endMillis) {
        DataSet dataSet = new DataSet(dataType);
        int steps = RecordedSteps.between(startMillis, endMillis);
        if (steps > 0) {
            Value value = new Value(Field.FORMAT_INT32);
            value.setInt(steps);
            DataSource source = new DataSource(dataType);
            long end = TimeUnit.MILLISECONDS.toNanos(endMillis);
            dataSet.add(new DataPoint(source, TimeUnit.MILLISECONDS.toNanos(startMillis), end, new Value[]{value}, null, end));
        }
        return dataSet;
    }
}
