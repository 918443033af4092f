/*
 * Gives a first-call consultation history fragment a Hilt component context and injects it once on
 * attach. Either onAttach overload builds the context wrapper lazily through
 * ensureComponentContext and then calls injectOnce, whose flag makes any repeat call do nothing.
 * getContext and onGetLayoutInflater hand out that wrapper, so callers and inflated views see the
 * component context instead of the plain host context.
 */
package jp.sytatro.walk.template.firstcall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.res2.ConsultationHistoryFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import dagger.hilt.internal.Preconditions;

public abstract class ConsultationHistoryFragmentBase extends MainBaseFragment
   {
  private ContextWrapper hiltContext;
  private boolean contextAvailable;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Recorded once, together with the wrapper; getContext reads it to decide whether to keep
      // returning the wrapper after the fragment has lost its host context.
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ConsultationHistoryFragment_GeneratedInjector injector = ((ConsultationHistoryFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
          FirstCallConsultationHistoryFragment ui = (FirstCallConsultationHistoryFragment) UnsafeCasts.unsafeCast(this);
          injector.injectFirstCallConsultationHistoryFragment(ui);
    }

  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A non-null wrapper means an earlier attach already happened; the check below fails if that
    // wrapper's activity is not the new one.
    ContextWrapper wrapper = hiltContext;
    // A retained fragment must not be attached to a different activity.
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
    // Before the first attach both values are unset, so this returns null; after detach it returns
    // null unless the flag was recorded as true.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureComponentContext();
    return hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
