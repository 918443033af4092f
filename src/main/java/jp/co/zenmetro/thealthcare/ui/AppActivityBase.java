/*
 * Injects this activity's dependencies once, when its context first becomes available. The
 * constructor registers a listener, and the listener calls onContextReady, which asks the
 * generated component's injector to handle this activity as an AppActivity.
 */
package jp.co.zenmetro.thealthcare.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import appmodule.AppActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.LocationActivity;

public abstract class AppActivityBase extends LocationActivity{
    /**
     * Set before the injector runs, so later onContextReady calls do nothing.
     */
    private boolean injected = false;

    AppActivityBase() {
        super();
        // The listener is added during construction, so it is in place before the first context is
        // delivered.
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
            ((AppActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).onActivityReady((AppActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
