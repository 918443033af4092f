/*
 * Gives MealRecordWebFragment Hilt injection on top of WebViewFragment. Attaching creates a single
 * component-aware wrapper around the host context, checks that any earlier wrapper belongs to the
 * same activity, and injects once through MealRecordWebFragmentInjector. The wrapper then backs
 * getContext and the inflater, so dependencies resolved through the fragment's context come from
 * its component.
 */
package jp.sytatro.walk.template.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.pelmeto.MealRecordWebFragmentInjector;

public abstract class MealRecordWebFragmentBase extends WebViewFragment {
    /**
     * Null until the first call made while a host context exists; afterwards it is reused
     * unchanged.
     */
    private ContextWrapper componentContext35;
    private boolean hiltContextFlag2;
    private boolean injected85 = false;

    private void ensureComponentContext() {
        if (componentContext35 == null) {
            componentContext35
                    = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this
            );
            // Recorded only alongside the wrapper; getContext reads it when the host context is
            // null.
            hiltContextFlag2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected85) {
            // Marked done before the injector runs, so repeated attach calls inject only once.
            injected85 = true;
            // The component object is cast to MealRecordWebFragmentInjector, and this is cast to
            // MealRecordWebFragment; either cast fails at run time if the instance is not of that
            // type.
            final MealRecordWebFragmentInjector _injector = ((MealRecordWebFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final MealRecordWebFragment fragment = (MealRecordWebFragment) UnsafeCasts.unsafeCast(this);

            _injector.injectMealRecordFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext35;

        // Reattaching to the same activity passes; a different activity, once a wrapper exists,
        // fails the check.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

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
    public Context getContext() {
        // With no host and the flag false, the result is null. With the flag true, the stored
        // wrapper is returned.
        if (super.getContext() == null
                && !hiltContextFlag2) {
            return null;
        }
        ensureComponentContext();
        return componentContext35;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater carries a component wrapper, so views it inflates can reach the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(
                result, this
        ));
    }
}
