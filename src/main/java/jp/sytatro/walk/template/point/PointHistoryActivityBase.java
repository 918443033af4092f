package jp.sytatro.walk.template.point;

import android.content.Context;

import components.GeneratedComponentHolder;
import components.UnsafeCasts;
import contextaware.ContextAvailableListener;
import generated.CampaignResource;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class PointHistoryActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    /**
     * The listener is added in the constructor so the first context-available callback is not
     * missed.
     */
    PointHistoryActivityBase() {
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
        // Injection runs once. The flag is set before the call, so a failing inject is not
        // retried.
        if (!injected) {
            injected = true;
            ((CampaignResource) ((GeneratedComponentHolder) UnsafeCasts.<Object>cast(this)).generatedComponent()).inject((PointHistoryActivity) UnsafeCasts.<Object>cast(this));
        }
    }
}
