/*
 * A base AppCompatActivity that serves as a Hilt component source through a lazily created
 * ActivityComponentManager, and routes the default ViewModel factory through ViewModelFactories.
 * Registering the context-available listener in the constructor ensures subclasses receive
 * onContextReady when ComponentActivity dispatches that event during onCreate.
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class HiltComponentActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltComponentActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        // The anonymous listener only forwards to onContextReady, so subclass setup runs at the
        // point the context becomes available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                onContextReady();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field: one manager per activity instance, and no
        // lock is taken once it exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Invoked by the listener each time a context becomes available; concrete subclasses must
     * supply it.
     */
    protected abstract void onContextReady();

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the activity variant of ViewModelFactories, wrapping the default factory from
        // super.
        return ViewModelFactories.getActivityViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
