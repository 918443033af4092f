// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Subscribes the app to background recording of a data type; the stand-in accepts every subscription. */
public class RecordingClient {
    RecordingClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
    }

    @NonNull
    public Task<Void> subscribe(@NonNull DataType dataType) {
        return Tasks.forResult(null);
    }
}
