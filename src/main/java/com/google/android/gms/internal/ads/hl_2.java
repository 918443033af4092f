package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Application;

/* Forwards a pause event for the captured activity to a lifecycle callback. */
final class hl_2 implements ml_2 {
    final Activity a;

    hl_2(nl_2 eventSource, Activity activity) {
        this.a = activity;
    }

    @Override // com.google.android.gms.internal.ads.ml_2
    public final void a(Application.ActivityLifecycleCallbacks callback) {
        // Each callback passed in receives the pause for the activity captured at construction.
        callback.onActivityPaused(this.a);
    }
}
