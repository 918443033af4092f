/*
 * Calls onContextReady whenever the context-available listener fires. The listener is registered
 * in the constructor, so it is in place before any context arrives. Re-declaring onContextReady
 * abstract makes every concrete subclass implement it.
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ContextAwareFragmentBase extends AnalyticsActivity {
    private boolean initialized = false;

    ContextAwareFragmentBase() {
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
    protected abstract void onContextReady();
}
