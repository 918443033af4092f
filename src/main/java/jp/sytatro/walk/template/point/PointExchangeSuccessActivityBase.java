/*
 * Injects PointExchangeSuccessActivity through Hilt over AnalyticsActivity. A listener registered
 * at construction calls onContextReady when the context becomes available, and that call injects
 * the activity through the component obtained by casting this to GeneratedComponentManager.
 */
package jp.sytatro.walk.template.point;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import generated.PointExchangeSuccessActivityComponent;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class PointExchangeSuccessActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    PointExchangeSuccessActivityBase() {
        super();
        // The listener must be added during construction so it is present when the context becomes
        // available.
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
            // Flipping the flag first turns every later onContextReady call into a no-op.
            injected = true;
            ((PointExchangeSuccessActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((PointExchangeSuccessActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
