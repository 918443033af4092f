package jp.sytatro.walk.template.stepcount;

import android.content.Context;

import contextaware.ContextAvailableListener;
import hiltsupport.GeneratedComponentHolder;
import hiltsupport.UnsafeCasts;
import stepcountmodule.StepCountHistoryActivityComponent;

/**
 * Injects the activity once its context becomes available, through a listener registered in the
 * constructor.
 */
public abstract class StepCountHistoryActivityBase extends jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity {
    private boolean injected82 = false;

    /**
     * The constructor is package-private, so only subclasses in this package can extend this
     * class.
     */
    StepCountHistoryActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                onContextReady();
            }
        });
    }

    @Override
    protected void onContextReady() {
        // Guards against the listener firing more than once, so injection runs only on the first
        // call.
        if (!injected82) {
            injected82 = true;
            final StepCountHistoryActivityComponent _injector = ((StepCountHistoryActivityComponent) ((GeneratedComponentHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final StepCountHistoryActivity activity = (StepCountHistoryActivity) UnsafeCasts.unsafeCast(this);

            _injector.injectActivity(activity);
        }
    }
}
