/*
 * Supplies a Hilt component context to the friend referral registration fragment and injects its
 * dependencies when it attaches. ensureComponentContext wraps the host context once and caches the
 * wrapper in hiltContext. getContext and both onAttach overloads rely on that method, and onAttach
 * then calls injectOnce. onGetLayoutInflater clones the inflater with a fresh wrapper, so inflated
 * views see the fragment's component too.
 */
package jp.co.zenmetro.thealthcare.friendreferral;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import referral.FriendReferralRegistrationFragmentComponent;

public abstract class FriendReferralRegistrationFragmentBase extends MainBaseFragment {
    /**
     * Set from the Hilt flag only when the wrapper is first built. While it is true, getContext
     * returns the cached wrapper even after the host context becomes null.
     */
    private boolean hasParentContext;
    private ContextWrapper hiltContext;
    private boolean injected = false;

    private void ensureComponentContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no wrapper yet this flag is false, so a fragment with no host gets null instead of
        // a wrapper built over a null context.
        if (super.getContext() == null && !this.hasParentContext) {
            return null;
        }
        ensureComponentContext();
        return this.hiltContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        boolean sameActivity = false;
        // A null wrapper means first attach. A later attach must come from the activity the cached
        // wrapper belongs to, or checkState throws.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // The injected flag keeps injection to one call even when both overloads run for one
        // attach.
        injectOnce();
    }

    @Override
    protected void injectOnce() {
        if (!this.injected) {
            // Set before inject so a second call skips it. The casts need this object to be a
            // GeneratedComponentManager and a FriendReferralRegistrationFragment.
            this.injected = true;
            ((FriendReferralRegistrationFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FriendReferralRegistrationFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
