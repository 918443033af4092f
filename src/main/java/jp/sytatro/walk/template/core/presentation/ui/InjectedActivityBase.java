/*
 * Sets up Hilt injection for BindingDialogFragment on top of AppCompatDialogFragment, with
 * ActivityComponent as the component. Attaching wraps the host context once, checks that a
 * re-attach uses the same activity, and injects a single time. A FragmentComponentManager created
 * lazily under a lock supplies the component. getContext and onGetLayoutInflater return the
 * wrapped context, and the default ViewModel factory goes through ViewModelFactories.
 * super.onAttach has to come first, because the wrapper is built from super.getContext().
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class InjectedActivityBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private boolean injected = false;

    /**
     * Runs its body once per instance; isHiltContext holds the FragmentGetContextFix result for
     * the host context, used by getContext.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field is read without the lock once set, and the
        // inner check keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and super's default factory to ViewModelFactories and returns its
        // result.
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        // The flag is set before inject, so the second onAttach path does not inject again; this
        // must be a BindingDialogFragment, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((ActivityComponent) generatedComponent()).inject((BindingDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    InjectedActivityBase() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // No wrapper yet means this is the first attach and the check passes; otherwise the
        // wrapper's activity must equal the new one, or checkState fails with the message below.
        Preconditions.checkState(
                contextWrapper == null ||  FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Either overload alone ensures the wrapper and injects; when both run, the second call
        // finds both steps already done.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Gives null only while the host context is null and isHiltContext is false; otherwise it
        // returns the wrapper, building it if it does not exist yet.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses a FragmentComponentManager wrapper around the inflater, so inflated views
        // see this fragment's wrapped context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
