package jp.sytatro.walk.template.bugreport;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bugreport.CheckInBugReportFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import nm.e_2;

/**
 * Fragment base that wraps its context for the component and injects itself as a
 * CheckInBugReportFragment.
 */
public abstract class CheckInBugReportFragmentBase extends MainBaseFragment {
    /**
     * Shared by both onAttach overloads, so injection runs only once per instance.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean contextWrapperAvailable;

    /**
     * Built only while the wrapper is null. The availability flag is read from the same host
     * context at the same moment.
     */
    private void ensureComponentContext() {
        if ((contextWrapper == null)) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.o0(), this);
            contextWrapperAvailable = im.a_2.a(super.o0());
        }
    }

    /**
     * Overrides the base class hook and adds the once-only guard.
     */
    @Override
    protected void injectOnce() {
        if ((!injected)) {
            // The flag is raised before inject, so a nested call cannot inject again.
            injected = true;
            ((CheckInBugReportFragment_GeneratedInjector) ((nm.c_2) e_2.a(this)).E()).inject((CheckInBugReportFragment) e_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext. It is null on the first attach, and on a reattach
        // its activity must be this activity.
        ContextWrapper contextWrapper = this.contextWrapper;
        nm.d_2.c(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context o0() {
        // Without a host context, the wrapper is only returned when the flag allows it.
        if (((super.o0() == null) && (!contextWrapperAvailable))) {
            return null;
        }
        // Creates the wrapper on demand, so the same instance is always returned.
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater z1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z1(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
