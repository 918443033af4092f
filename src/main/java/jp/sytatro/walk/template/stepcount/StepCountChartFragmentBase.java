/*
 * Connects StepCountChartFragment to its dependency component through Hilt. On attach, the host
 * context is wrapped once in a component-aware ContextWrapper, the attach is checked against any
 * earlier host, and injection runs once through StepCountChartFragmentComponent. Afterwards
 * getContext and the layout inflater hand out that wrapper rather than the raw host context.
 */
package jp.sytatro.walk.template.stepcount;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import stepcountmodule.StepCountChartFragmentComponent;

public abstract class StepCountChartFragmentBase extends jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment {
    /**
     * Stays null until a call is made while the fragment has a host context; after that it is
     * reused for the fragment's lifetime.
     */
    private ContextWrapper componentContext32;
    private boolean hiltContextFlag;
    private boolean injected81 = false;

    private void ensureComponentContext() {
        if (componentContext32 == null) {
            componentContext32
                    = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this
            );
            // Read once from the same host context as the wrapper; getContext uses it to decide
            // what to return once the host context is gone.
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected81) {
            // Set before the component call, so a repeat call from the other onAttach overload, or
            // any later call, does nothing.
            injected81 = true;
            final StepCountChartFragmentComponent _injector = ((StepCountChartFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final StepCountChartFragment fragment = (StepCountChartFragment) UnsafeCasts.unsafeCast(this);

            _injector.injectChartFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext32;

        // Passes when no wrapper exists yet or when the existing wrapper resolves to this same
        // activity; attaching to a different activity fails with the message given.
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
        // Before the first wrapper is built the flag is still false, so a fragment with no host
        // gets null. After the host is gone with the flag true, the earlier wrapper is returned.
        if (super.getContext() == null
                && !hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext32;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated through this
        // fragment see the fragment's component context.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(
                result, this
        ));
    }
}
