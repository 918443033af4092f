/*
 * Gives FitnessService its Hilt component and field injection on top of Service.
 * getComponentManager lazily creates one ServiceComponentManager per instance, generatedComponent
 * reads the component through it, and onCreate injects before Service.onCreate runs.
 */
package jp.sytatro.walk.template.core.presentation.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import servicecomponents.FitnessServiceComponent;

public abstract class FitnessServiceBase extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    FitnessServiceBase() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: once the field is set, the volatile read skips the lock, and the
        // second check inside the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject, so later calls skip it; this must be a
            // FitnessService, or the cast throws ClassCastException.
            injected = true;
            ((FitnessServiceComponent) generatedComponent()).inject((FitnessService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting first means fields are set by the time a subclass's super.onCreate() call
        // returns.
        injectOnce();
        super.onCreate();
    }
}
