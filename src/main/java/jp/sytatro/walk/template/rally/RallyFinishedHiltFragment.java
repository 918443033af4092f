/*
 * Connects FinishedRallyFragment to Hilt. The first attach creates a ContextWrapper around the
 * host context and injects members through the component reached by casting this to
 * GeneratedComponentManager. After that, getContext returns the wrapper, and the inflater is
 * cloned onto a fragment-bound wrapper. A wrapper kept from an earlier attach must belong to the
 * same activity.
 */
package jp.sytatro.walk.template.rally;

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
import app.navigation.args.FinishedRallyInjector;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

public abstract class RallyFinishedHiltFragment extends MainBaseFragment {

  private ContextWrapper contextWrapper;
  /**
   * Fixed when the wrapper is built; if true, getContext still returns the old wrapper once the
   * host context is gone.
   */
  private boolean isContextFromActivity;

  private boolean isInjected = false;

  private void ensureComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Injects the members only on the first attach.
  @Override
  protected void injectOnce() {
    if (!isInjected) {
      // Flipped first, so an exception from inject leaves the fragment marked as injected and no
      // retry follows.
      isInjected = true;
      FinishedRallyInjector injector = (FinishedRallyInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((FinishedRallyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // The wrapper survives detach, so re-attaching to a new activity makes findActivity differ and
    // this check fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Guards make these cheap repeats when androidx has already called onAttach(Activity) from
    // super.onAttach(context).
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Returns null only when detached and the flag is off; otherwise the wrapper is built if
    // needed and returned.
    if (super.getContext() == null && !isContextFromActivity) {
      return null;
    }
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
