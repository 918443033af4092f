/*
 * Injects AmazonGiftExchangeActivity through Hilt, on top of AnalyticsActivity. The constructor
 * registers a context listener, and that listener calls onContextReady, which injects the activity
 * through the component reached by casting this to GeneratedComponentManager.
 */
package jp.sytatro.walk.template.point;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import generated.AmazonGiftExchangeActivityComponent;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class AmazonGiftExchangeActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    AmazonGiftExchangeActivityBase() {
        super();
        // The listener has to be registered in the constructor so that it is in place before the
        // activity's context becomes available.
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
    
    // Injects this activity once, when its context becomes available.
    @Override
    protected void onContextReady() {
        if (!injected) {
            // The flag is set before inject runs, so any later onContextReady call does nothing.
            injected = true;
            ((AmazonGiftExchangeActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((AmazonGiftExchangeActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
