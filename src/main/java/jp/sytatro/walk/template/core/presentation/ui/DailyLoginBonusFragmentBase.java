/*
 * Adds Hilt injection of DailyLoginBonusComponent into DailyLoginBonusDialogFragment on top of
 * BindingDialogFragment. Each onAttach overload builds the component context wrapper once and then
 * calls injectOnce, which takes the component from this instance's generatedComponent. getContext
 * and onGetLayoutInflater expose the wrapped context. It holds no component manager of its own, so
 * this instance must be a GeneratedComponentManager through its superclasses, or the cast in
 * injectOnce throws.
 */
package jp.sytatro.walk.template.core.presentation.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import components.DailyLoginBonusComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class DailyLoginBonusFragmentBase extends BindingDialogFragment {
    private ContextWrapper componentContext;
    private boolean isHiltContext;
    private boolean injected = false;

    /**
     * Creates the wrapper only once; isHiltContext keeps the FragmentGetContextFix result for the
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
            ((DailyLoginBonusComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((DailyLoginBonusDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; a later attach must come from the
        // activity the existing wrapper belongs to.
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
        // Ensure and inject are idempotent, so reaching them through both overloads does no extra
        // work.
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Null only when the superclass reports no context and isHiltContext is false; otherwise
        // the wrapper is created if needed and returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment by
        // FragmentComponentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
