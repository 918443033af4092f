package jp.sytatro.walk.template.point;

import android.content.Context;

import components.GeneratedComponentHolder;
import components.UnsafeCasts;
import contextaware.ContextAvailableListener;
import generated.ArgsHolder;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class PointExchangeSuccessActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    /**
     * Registering in the constructor ensures the listener exists before the context becomes
     * available.
     */
    PointExchangeSuccessActivityBase() {
        super();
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
    
    // Injects this activity once, when its context becomes available.
    @Override
    protected void onContextReady() {
        // The flag stops repeat injection if the callback fires again. Because it is set first, a
        // failing inject is not retried.
        if (!injected) {
            injected = true;
            ((ArgsHolder) ((GeneratedComponentHolder) UnsafeCasts.<Object>cast(this)).generatedComponent()).inject((PointExchangeSuccessActivity) UnsafeCasts.<Object>cast(this));
        }
    }
}
