/*
 * Injects this activity's dependencies exactly once, as soon as the activity has a context. The
 * constructor registers a context-available listener, and that listener calls onContextReady,
 * which casts the activity to its component manager and injects it as a SpecialDealsActivity.
 */
package jp.co.zenmetro.thealthcare.specialdeals;

import android.content.Context;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dealsmodule.ActivityInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class SpecialDealsActivityBase extends AnalyticsActivity{
    /**
     * Set before injecting, so a second onContextReady call skips injection.
     */
    private boolean injected = false;

    SpecialDealsActivityBase() {
        // Registered in the constructor, so the listener is in place before any context is
        // attached.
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
        if (!injected) {
            injected = true;
            ((ActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SpecialDealsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
