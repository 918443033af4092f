/*
 * Injects StepCountHistoryActivity through StepCountHistoryActivityComponent once the activity's
 * context becomes available. The constructor registers a listener, the listener calls
 * onContextReady, and a boolean flag limits injection to a single run.
 */
package jp.sytatro.walk.template.stepcount;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import stepcountmodule.StepCountHistoryActivityComponent;

public abstract class StepCountHistoryActivityBase extends jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity {
    private boolean injected82 = false;

    StepCountHistoryActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                onContextReady();
            }
        });
    }

    @Override
    protected void onContextReady() {
        if (!injected82) {
            // Set before the component call, so a later context-available event leaves the first
            // injection in place.
            injected82 = true;
            final StepCountHistoryActivityComponent _injector = ((StepCountHistoryActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final StepCountHistoryActivity activity = (StepCountHistoryActivity) UnsafeCasts.unsafeCast(this);

            _injector.injectActivity(activity);
        }
    }
}
