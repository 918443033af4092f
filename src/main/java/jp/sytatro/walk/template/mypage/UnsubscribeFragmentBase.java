/*
 * Gives UnsubscribeFragment its own wrapped context and injects it once when it attaches. Each
 * onAttach overload calls super first, so super.getContext() is set. ensureComponentContext then
 * wraps that context into componentContext23 on its first run only, recording isHiltContext10
 * alongside. injectOnce follows, and injected60 makes sure injection happens a single time. The
 * stored wrapper is what getContext returns, and onGetLayoutInflater clones the inflater into a
 * wrapper so inflated views see the component context.
 */
package jp.sytatro.walk.template.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import aq.UnsubscribeFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class UnsubscribeFragmentBase extends MainBaseFragment {
  private ContextWrapper componentContext23 ;

  private boolean isHiltContext10;
  private boolean injected60 = false;
  private void ensureComponentContext() {
    if (componentContext23 == null) {
      componentContext23 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Only evaluated when the wrapper is first made; until then isHiltContext10 is false and a
      // detached fragment reports no context.
      isHiltContext10 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (injected60) {
      return;
    }
    injected60 = true;
    ((UnsubscribeFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnsubscribeFragment(((UnsubscribeFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext23;
    // An existing wrapper means an earlier attach; its activity must match the new one, or the
    // check fails.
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
    if (super.getContext() == null && !isHiltContext10) {
      return null;
    }
    ensureComponentContext();
    return componentContext23;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
