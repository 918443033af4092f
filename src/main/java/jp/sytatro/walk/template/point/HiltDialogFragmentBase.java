/*
 * Gives AmazonGiftExchangeDialogFragment Hilt injection on an AppCompatDialogFragment base. The
 * class is its own GeneratedComponentManager: a FragmentComponentManager is created lazily, and it
 * supplies the component that injectDialogFragment uses during attach. As in the plain fragment
 * bases, attach wraps the base context once, and getContext and onGetLayoutInflater hand out
 * component-aware contexts. The default ViewModel factory is also routed through
 * ViewModelFactories.
 */
package jp.sytatro.walk.template.point;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import generated.AmazonGiftExchangeDialogFragmentComponent;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class HiltDialogFragmentBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in getComponentManager sees a fully assigned
     * manager set by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    
    private ContextWrapper contextWrapper;
    
    private boolean isHiltContext;
    
    /**
     * A private final lock object guards creation of the manager, and no code outside this class
     * can synchronize on it.
     */
    private final Object componentManagerLock = new Object();
    
    private boolean injected = false;
    
    HiltDialogFragmentBase() {
    }
    
    /**
     * Wraps the base context once so that {@link #getContext()} returns the wrapped context.
     */
    private void initContextWrapper() {
        // The first call fixes both the wrapper and isHiltContext. Later calls keep them even
        // after the fragment is attached again.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Each call goes through getComponentManager, so the first caller, often
        // injectDialogFragment during attach, triggers creation of the manager.
        return getComponentManager().generatedComponent();
    }
    
    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
    
    /**
     * Creates the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this. Because of the lock in getComponentManager, it runs at
        // most once per instance.
        return new FragmentComponentManager(this);
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass's default factory to ViewModelFactories, which returns the factory
        // used for this fragment's ViewModels.
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * Injects this dialog fragment once.
     */
    protected void injectDialogFragment() {
        if (!injected) {
            // Unlike the other fragment bases, the component comes from this class's own
            // generatedComponent. The flag is set first so that only the first attach injects.
            injected = true;
            ((AmazonGiftExchangeDialogFragmentComponent) generatedComponent()).inject((AmazonGiftExchangeDialogFragment) UnsafeCasts.<AmazonGiftExchangeDialogFragment>unsafeCast(this));
        }
    }
    
    /**
     * Called when the fragment is attached to an activity.
     *
     * @param activity The Activity that is hosting this fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // On first attach there is no wrapper and the check passes. After that, the wrapper's
        // activity must be the new host, or the check fails with this message.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectDialogFragment();
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectDialogFragment();
    }
    
    @Override
    public Context getContext() {
        // Before any wrap, isHiltContext is false, so a detached fragment returns null. After a
        // wrap with the flag true, the cached wrapper is returned even without a base context.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone wraps the inflater in a fresh wrapper each time, so views inflated in the
        // dialog fragment see its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
