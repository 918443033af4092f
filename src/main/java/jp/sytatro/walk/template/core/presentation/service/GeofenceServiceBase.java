/*
 * Gives GeofenceTransitionsJobIntentService its Hilt component and field injection on top of
 * JobIntentService. getComponentManager lazily creates one ServiceComponentManager per instance,
 * generatedComponent reads the component through it, and onCreate injects before
 * JobIntentService.onCreate runs.
 */
package jp.sytatro.walk.template.core.presentation.service;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import servicecomponents.GeofenceServiceComponent;

public abstract class GeofenceServiceBase extends JobIntentService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    GeofenceServiceBase() {}

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ServiceComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first creation, and
        // the inner check keeps two racing threads from each creating a manager.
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
            // The flag is set before inject, so repeat calls do nothing; this must be a
            // GeofenceTransitionsJobIntentService, or the cast throws ClassCastException.
            injected = true;
            ((GeofenceServiceComponent) generatedComponent()).inject((GeofenceTransitionsJobIntentService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are ready once a subclass's
        // super.onCreate() returns.
        injectOnce();
        super.onCreate();
    }
}
