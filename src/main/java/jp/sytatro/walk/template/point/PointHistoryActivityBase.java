/*
 * Hooks PointHistoryActivity into Hilt on top of AnalyticsActivity. The constructor registers a
 * listener that calls onContextReady, which injects through the component reached by casting this
 * to GeneratedComponentManager.
 */
package jp.sytatro.walk.template.point;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import generated.PointHistoryActivityComponent;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class PointHistoryActivityBase extends AnalyticsActivity {
    private boolean injected = false;
    
    PointHistoryActivityBase() {
        super();
        // Registered during construction so that it exists before the activity's context becomes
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
            // Marking the flag first means injection happens on the first onContextReady call
            // only.
            injected = true;
            ((PointHistoryActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((PointHistoryActivity) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
}
