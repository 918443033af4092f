// Stand-in for Google Fit (play-services-fitness), which is not served. Google Fit is a service on the device;
// this stand-in answers its reads from the steps that the device recorded (RecordedSteps). Only the members the project calls.
package com.google.android.gms.fitness;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** Entry point to the fitness clients of a signed-in account. */
public final class Fitness {
    private Fitness() {
    }

    @NonNull
    public static HistoryClient getHistoryClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        return new HistoryClient(context, account);
    }

    @NonNull
    public static RecordingClient getRecordingClient(@NonNull Context context, @NonNull GoogleSignInAccount account) {
        return new RecordingClient(context, account);
    }
}
