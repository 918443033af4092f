/*
 * Gives MissionDetailFragment a wrapped component context and injects it when it attaches. Each
 * onAttach overload calls super first, so the host context exists. It then calls
 * ensureComponentContext, which builds componentContext19 once and records the get-context flag,
 * and injectOnce, which injects at most once per instance. getContext and onGetLayoutInflater both
 * hand out the wrapper, so views inflated through this fragment see it instead of the bare host
 * context.
 */
package jp.sytatro.walk.template.mission;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import xp.MissionDetailFragmentComponent;

public abstract class MissionDetailFragmentBase extends MainBaseFragment {
  private ContextWrapper componentContext19 ;

  private boolean isHiltContext6;
  private boolean injected54 = false;
  private void ensureComponentContext() {
    if (componentContext19 == null) {
      componentContext19 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only when the wrapper is first built. Until then isHiltContext6 stays false, and
      // getContext returns null whenever the fragment is detached.
      isHiltContext6 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (injected54) {
      return;
    }
    injected54 = true;
    ((MissionDetailFragmentComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMissionDetailFragment(((MissionDetailFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext19;
    // A wrapper kept from an earlier attach must belong to the same activity. Attaching the same
    // instance to a different activity fails this check.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // A detached fragment has no context unless the flag says otherwise
    if (super.getContext() == null && !isHiltContext6) {
      return null;
    }
    ensureComponentContext();
    return componentContext19;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
