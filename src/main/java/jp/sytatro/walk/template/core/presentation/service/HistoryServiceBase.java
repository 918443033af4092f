/*
 * Gives HistoryDataDownloadService its Hilt component and field injection on top of Service.
 * getComponentManager lazily creates one ServiceComponentManager per instance, generatedComponent
 * reads the component through it, and onCreate injects before Service.onCreate runs.
 */
package jp.sytatro.walk.template.core.presentation.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import servicecomponents.HistoryServiceComponent;

public abstract class HistoryServiceBase extends Service implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HistoryServiceBase() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // inner check stops a second manager being created under contention.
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
        // The flag is set before inject, so later calls skip it; this must be a
        // HistoryDataDownloadService, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((HistoryServiceComponent) generatedComponent()).inject((HistoryDataDownloadService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means fields are set when a subclass's super.onCreate()
        // call returns.
        injectOnce();
        super.onCreate();
    }
}
