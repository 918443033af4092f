/*
 * Wires StepCountHistoryFragment into its Hilt component. The first attach with a host wraps that
 * context in a component-aware ContextWrapper and records the get-context flag, then injects once
 * through StepCountHistoryFragmentComponent. getContext and onGetLayoutInflater expose the
 * wrapper, so lookups made through the fragment reach its component.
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

import stepcountmodule.StepCountHistoryFragmentComponent;

public abstract class StepCountHistoryFragmentBase extends jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment {
    /**
     * Built lazily by ensureComponentContext from super.getContext() and never replaced, so every
     * later caller sees the same wrapper.
     */
    private ContextWrapper componentContext33;
    private boolean hiltContextFlag;
    private boolean injected83 = false;

    private void ensureComponentContext() {
        if (componentContext33 == null) {
            componentContext33
                    = FragmentComponentManager.createContextWrapper(super.getContext(),
                    this
            );
            // Captured only when the wrapper is first made; until then it is false.
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    protected void injectOnce() {
        if (!injected83) {
            // Flipping the flag first makes every later call, including the one from the second
            // onAttach overload, a no-op.
            injected83 = true;
            final StepCountHistoryFragmentComponent _injector = ((StepCountHistoryFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final StepCountHistoryFragment fragment = (StepCountHistoryFragment) UnsafeCasts.unsafeCast(this);

            _injector.injectHistoryFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = componentContext33;

        // Fails when the fragment already holds a wrapper for one activity and is attached to
        // another; the first attach always passes because the wrapper is still null.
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
        // Returns null while the host context is absent unless the flag recorded at wrapper
        // creation is true. In that case the cached wrapper is handed back even after detach.
        if (super.getContext() == null
                && !hiltContextFlag) {
            return null;
        }
        ensureComponentContext();
        return componentContext33;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater from super, not the fragment's own context, so inflated views resolve
        // the fragment component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(
                result, this
        ));
    }
}
