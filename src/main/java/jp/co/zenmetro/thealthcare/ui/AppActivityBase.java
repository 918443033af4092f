package jp.co.zenmetro.thealthcare.ui;

import android.content.Context;

import appmodule.AppActivity_GeneratedInjector;
import componentsupport.Casts;
import componentsupport.ComponentHolder;
import contextaware.ContextAvailableListener;

import jp.sytatro.walk.template.core.presentation.ui.LocationActivity;

/**
 * Registers injection to run once the context becomes available. The injector's onActivityReady is
 * then called exactly once.
 */
public abstract class AppActivityBase extends LocationActivity{
    private boolean injected = false;

    AppActivityBase() {
        super();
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
        // The flag is set before injecting, so later or re-entrant calls do nothing.
        if (!injected) {
            injected = true;
            ((AppActivity_GeneratedInjector) ((ComponentHolder) Casts.cast(this)).getComponent()).onActivityReady((AppActivity) Casts.cast(this));
        }
    }
}
