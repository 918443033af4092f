/*
 * Gives this fragment a component-aware context and injects its dependencies once on attach. Both
 * onAttach overloads create the wrapped context lazily and then call injectOnce. getContext
 * returns that wrapper instead of the host context. onGetLayoutInflater clones the inflater into a
 * wrapper, so views inflated by the fragment see the same component. The fragment must not be
 * reattached to a different activity.
 */
package jp.co.zenmetro.thealthcare.specialdeals;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dealsmodule.FragmentInjector;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

public abstract class SpecialDealsFragmentBase extends MainBaseFragment {
    /**
     * Created once on the first attach and kept for later calls to getContext.
     */
    private ContextWrapper componentContext;
    /**
     * Lets getContext return the wrapper even after super.getContext() becomes null, depending on
     * the FragmentGetContextFix flag read at creation.
     */
    private boolean hasBaseContext;
    private boolean injected = false;

    private void ensureComponentContext() {
        // Only the first call builds the wrapper. Later calls keep the one created from the first
        // host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        // The flag stops a second attach from injecting again.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector)((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((SpecialDealsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The check passes on the first attach, when no wrapper exists yet. A later attach passes
        // only if it is to the same activity the wrapper was built from; otherwise it throws.
        Preconditions.checkArgument(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        this.injectOnce();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null unless hasBaseContext was set when the
        // wrapper was built.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is a wrapper around the parent inflater, so views it inflates
        // resolve this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
