package jp.co.zenmetro.thealthcare.specialdeals;

import android.content.Context;

import componentsupport.Casts;
import componentsupport.ComponentHolder;
import contextaware.ContextAvailableListener;
import dealsmodule.ActivityInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Injects into the activity through the component from ComponentHolder, once the context becomes
 * available.
 */
public abstract class SpecialDealsActivityBase extends AnalyticsActivity{
    private boolean injected = false;

    SpecialDealsActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new ContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so a second or re-entrant call does nothing.
        if (!injected) {
            injected = true;
            ((ActivityInjector) ((ComponentHolder) Casts.cast(this)).getComponent()).inject((SpecialDealsActivity) Casts.cast(this));
        }
    }
}
