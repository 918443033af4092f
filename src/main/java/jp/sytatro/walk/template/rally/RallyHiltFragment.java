/*
 * Adds Hilt wiring to a FitnessFragment subclass that is injected as RallyFragment. Attaching
 * creates a component-aware context wrapper once and injects members once. getContext and
 * onGetLayoutInflater then expose contexts bound to this fragment. The injector comes from casting
 * this to GeneratedComponentManager, which throws if the runtime class does not implement it.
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
import fitness.FitnessFragment;
import app.navigation.args.RallyFragmentInjector;

public abstract class RallyHiltFragment extends FitnessFragment {

  private ContextWrapper contextWrapper;
  /**
   * Holds the Hilt flag read when the wrapper is made; true lets getContext return the wrapper
   * after detach.
   */
  private boolean isContextFromActivity;

  private void initContextOnce() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  private boolean isInjected = false;

  // Injects the members only on the first attach.
  @Override
  protected void injectOnce() {
    if (!isInjected) {
      // Marked before injecting, so a failed inject is not attempted again on the next attach.
      isInjected = true;
      RallyFragmentInjector injector = (RallyFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((RallyFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Holds trivially on first attach; afterwards the stored wrapper's activity must equal the new
    // one or this fails.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
    initContextOnce();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Often no-ops, since androidx's onAttach(Context) calls onAttach(Activity) first when an
    // activity is the host.
    initContextOnce();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Example: detached with the flag off gives null; attached, or detached with the flag on,
    // gives the wrapper.
    if (super.getContext() == null && !isContextFromActivity) {
      return null;
    }
    initContextOnce();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
