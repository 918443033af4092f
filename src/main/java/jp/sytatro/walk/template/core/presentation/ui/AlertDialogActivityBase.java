/*
 * Sets up Hilt injection for AlertDialogFragment on top of AppCompatDialogFragment. On attach it
 * wraps the host context once, checks that a re-attach uses the same activity, and injects through
 * AlertDialogComponent a single time. The FragmentComponentManager is created lazily under a lock
 * and supplies that component; getContext and onGetLayoutInflater hand out the wrapped context,
 * and the default ViewModel factory goes through ViewModelFactories. super.onAttach must run
 * before the wrapper is built, because the wrapper is made from super.getContext().
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import components.AlertDialogComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.hilt.viewmodel.ViewModelFactories;

public abstract class AlertDialogActivityBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private boolean injected = false;

    /**
     * Builds the wrapper at most once per instance; isHiltContext records whether
     * FragmentGetContextFix is disabled for the host context, and getContext consults it.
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
        // Double-checked locking on the volatile field: one manager per fragment instance, even
        // when called from several threads.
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
        // Passes this fragment and the default factory from super to ViewModelFactories and
        // returns what it builds.
        return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        // injected is set before inject, so a second call from either onAttach overload does
        // nothing; this must be an AlertDialogFragment, or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((AlertDialogComponent) generatedComponent()).inject((AlertDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    AlertDialogActivityBase() {}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On the first attach componentContext is null and the check passes; after that, the
        // wrapper's activity must be this same activity, or checkState fails with the message
        // below.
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
        // Both overloads ensure the wrapper and inject, so attaching through either one prepares
        // the fragment, and repeated calls are no-ops.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null when the host context is null and isHiltContext is false; otherwise it
        // returns the cached wrapper, creating it on first need.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a FragmentComponentManager wrapper gives views inflated for
        // this fragment the wrapped context instead of the bare host one.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
