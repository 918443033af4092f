/*
 * Supplies InquiryFragment with a wrapped context and injects it when it attaches. On either
 * onAttach overload, super runs first so the host context is available. ensureComponentContext
 * then builds componentContext21 once and records isHiltContext8, and injectOnce, guarded by
 * injected57, performs the injection only the first time. getContext returns that wrapper, and
 * onGetLayoutInflater clones the inflater into a wrapper so inflated views see the component
 * context.
 */
package jp.sytatro.walk.template.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import aq.InquiryFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InquiryFragmentBase extends MainBaseFragment {
  private ContextWrapper componentContext21 ;

  private boolean isHiltContext8;
  private boolean injected57 = false;
  private void ensureComponentContext() {
    if (componentContext21 == null) {
      componentContext21 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag is captured only alongside the first wrapper; before that it reads false, so a
      // detached fragment's getContext gives null.
      isHiltContext8 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (injected57) {
      return;
    }
    injected57 = true;
    ((InquiryFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInquiryFragment(((InquiryFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext21;
    // On a repeat attach, the activity found inside the stored wrapper must be the one passed in,
    // or this check fails for the reused instance.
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
    if (super.getContext() == null && !isHiltContext8) {
      return null;
    }
    ensureComponentContext();
    return componentContext21;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
