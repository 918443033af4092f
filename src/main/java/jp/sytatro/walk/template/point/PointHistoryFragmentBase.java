/*
 * Provides Hilt injection for PointHistoryFragment over MainBaseFragment. Attaching through either
 * onAttach overload wraps the base context once and injects once, using the component found by
 * casting this to GeneratedComponentManager. Afterwards, getContext and onGetLayoutInflater supply
 * the component-aware context in place of the plain one.
 */
package jp.sytatro.walk.template.point;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import generated.PointHistoryFragmentComponent;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

public abstract class PointHistoryFragmentBase extends MainBaseFragment {
    private ContextWrapper contextWrapper;
    
    private boolean isHiltContext;
    
    private boolean injected = false;
    
    /**
     * Built once from the current base context. The wrapper and the isHiltContext reading stay
     * fixed for the rest of the instance's life.
     */
    private void ensureComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject, so repeated attaches skip injection. The casts throw
            // ClassCastException unless this implements GeneratedComponentManager and is a
            // PointHistoryFragment.
            injected = true;
            ((PointHistoryFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).inject((PointHistoryFragment) UnsafeCasts.<Object>unsafeCast(this));
        }
    }
    
    /**
     * Called when the fragment is attached to an activity.
     *
     * @param activity The Activity that is hosting this fragment.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper wrapper = contextWrapper;
        // Fails with the message if an existing wrapper belongs to an activity other than the new
        // host, which blocks moving the instance between activities.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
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
        // Null comes back only when there is no base context and isHiltContext is still false.
        // Otherwise the single cached wrapper is returned.
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater anew on each call lets views inflated here see the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
