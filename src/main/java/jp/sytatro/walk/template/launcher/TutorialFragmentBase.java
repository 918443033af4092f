/*
 * Gives a fragment a wrapped context and a single injection on attach, using the component
 * obtained by casting this object to GeneratedComponentManager. Either onAttach overload builds
 * the wrapper before injecting, getContext returns it, and onGetLayoutInflater clones the inflater
 * around a fresh wrapper.
 */
package jp.sytatro.walk.template.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.dialog.args.TutorialFragmentInjector;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class TutorialFragmentBase extends MainBaseFragment {

  /**
   * Created on the first ensureComponentContext call and never reset here; onAttach(Activity)
   * compares any later activity against it.
   */
  private ContextWrapper baseContext;

  private boolean isHiltContext;

  private boolean injected;

  public TutorialFragmentBase() {
    this.injected = false;
  }

  private void ensureComponentContext() {
    if (this.baseContext == null) {
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((TutorialFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<TutorialFragment>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<TutorialFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Returns null before any attach; once isHiltContext was read as true, the cached wrapper is
    // returned even after super.getContext() turns null.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureComponentContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
