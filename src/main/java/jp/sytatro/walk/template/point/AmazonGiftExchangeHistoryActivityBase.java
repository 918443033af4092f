/*
 * Injects AmazonGiftExchangeHistoryActivity through Hilt on top of AnalyticsActivity. The listener
 * registered in the constructor calls onContextReady, which gets the component by casting this to
 * GeneratedComponentManager and injects the activity a single time.
 */
package jp.sytatro.walk.template.point;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import generated.AmazonGiftExchangeHistoryActivityComponent;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class AmazonGiftExchangeHistoryActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    AmazonGiftExchangeHistoryActivityBase() {
        super();
        // Registering here, during construction, guarantees the listener exists before the
        // activity's context is made available.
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
            // The flag flips before injection, so a repeated onContextReady call returns without
            // injecting again.
            injected = true;
            ((AmazonGiftExchangeHistoryActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((AmazonGiftExchangeHistoryActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
