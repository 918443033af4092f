/*
 * Prepares MyPageFragment for injection by wrapping its host context on attach. Both onAttach
 * forms call super, then ensureComponentContext, which creates componentContext22 and sets
 * isHiltContext9 only while the wrapper is still null, then injectOnce, which injected58 restricts
 * to a single run. Later calls to getContext reuse that wrapper. onGetLayoutInflater clones the
 * inflater into a wrapper, so views inflated by this fragment use the component context.
 */
package jp.sytatro.walk.template.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import aq.MyPageFragmentComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class MyPageFragmentBase extends MainBaseFragment {
  private ContextWrapper componentContext22 ;

  private boolean isHiltContext9;
  private boolean injected58 = false;
  private void ensureComponentContext() {
    if (componentContext22 == null) {
      componentContext22 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // isHiltContext9 is false until the wrapper exists, which makes getContext return null for a
      // detached fragment.
      isHiltContext9 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (injected58) {
      return;
    }
    injected58 = true;
    ((MyPageFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyPageFragment(((MyPageFragment) UnsafeCasts.unsafeCast(this)));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext22;
    // Null on the first attach, so the check passes. Afterwards it requires the same activity, so
    // this instance can't move to another activity.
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
    if (super.getContext() == null && !isHiltContext9) {
      return null;
    }
    ensureComponentContext();
    return componentContext22;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
