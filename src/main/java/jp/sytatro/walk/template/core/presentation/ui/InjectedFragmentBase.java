/*
 * Sets up Hilt injection for MainBaseFragment on top of the plain androidx Fragment, using
 * MainFragmentComponent. When attached, it wraps the host context once, verifies that a re-attach
 * comes from the same activity, and injects once. The component comes from a
 * FragmentComponentManager that is created lazily under a lock. getContext and onGetLayoutInflater
 * return the wrapped context, and the default ViewModel factory is routed through
 * ViewModelFactories. super.onAttach must precede ensureComponentContext, which reads
 * super.getContext().
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import components.MainFragmentComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class InjectedFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private boolean injected = false;

    /**
     * Builds the wrapper only on first call; isHiltContext stores whether FragmentGetContextFix is
     * disabled for the host context, as getContext later checks.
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
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check prevents a second manager under contention.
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

    protected void injectOnce() {
        // injected is set before inject, so repeat calls are skipped; this must be a
        // MainBaseFragment, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((MainFragmentComponent) generatedComponent()).inject((MainBaseFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and super's default factory to ViewModelFactories.
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    InjectedFragmentBase() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // The first attach passes with no wrapper; a later one must bring the same activity the
        // wrapper was built from, or checkState fails with the message below.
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
        // Both overloads run ensure and inject, and each step is guarded, so running both does the
        // work once.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Null only when the host context is null and isHiltContext is false; in every other case
        // the wrapper is built if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a FragmentComponentManager wrapper for this fragment as their
        // context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
