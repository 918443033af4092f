/*
 * Adds Hilt injection of BillingComponent into BillingFragment on top of MainBaseFragment. Each
 * onAttach overload builds the component context wrapper once and calls injectOnce, which reads
 * the component from this instance's generatedComponent. getContext and onGetLayoutInflater expose
 * the wrapped context. There is no component manager here, so this instance must be a
 * GeneratedComponentManager through its superclasses, or the cast in injectOnce throws.
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.BillingComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class NestedInjectedFragmentBase extends MainBaseFragment {
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private boolean injected = false;

    /**
     * The wrapper is created once; isHiltContext keeps the FragmentGetContextFix answer for the
     * host context, which getContext reads.
     */
    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((BillingComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BillingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes since no wrapper exists; later attaches must come from the
        // activity the existing wrapper was made for.
        ContextWrapper contextWrapper = componentContext;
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
        // Ensure and inject are guarded, so reaching them through both overloads does the work
        // only once.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Null only when the superclass has no context and isHiltContext is false; otherwise the
        // wrapper is built if missing and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater's context is a FragmentComponentManager wrapper for this fragment,
        // and inflated views see that context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
