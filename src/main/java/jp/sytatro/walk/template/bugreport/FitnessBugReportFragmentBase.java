/*
 * Injects a fragment once on attach, using the component reached by casting itself to
 * GeneratedComponentManager. It also wraps the host context in a ContextWrapper tied to the
 * fragment, which getContext and the layout inflater then return.
 */
package jp.sytatro.walk.template.bugreport;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import bugreport.FitnessBugReportFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;


public abstract class FitnessBugReportFragmentBase extends MainBaseFragment {
  private boolean injected = false;
  private ContextWrapper contextWrapper;
  /**
   * Holds the FragmentGetContextFix result. When true, the wrapper is returned even with no host
   * context.
   */
  private boolean contextWrapperAvailable;

  private void ensureComponentContext() {
    // Built only once. Later host contexts keep the first wrapper.
    if ((contextWrapper == null)) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapperAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    // The flag is set before injecting, so repeated attach passes skip injection.
    if ((!injected)) {
      injected = true;
      ((FitnessBugReportFragment_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FitnessBugReportFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureComponentContext, so it is non-null only when the fragment was
    // attached before.
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching to a different activity fails this check.
    Preconditions.checkState(((contextWrapper == null) || (FragmentComponentManager.findActivity(contextWrapper) == activity)), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // If both overloads run for one attach, the second pass does nothing.
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Without a host context, the wrapper is only returned when the flag allows it.
    if (((super.getContext() == null) && (!contextWrapperAvailable))) {
      return null;
    }
    // Builds the wrapper on demand when getContext runs before attach.
    ensureComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is a wrapper around the inflater, so views inflated through it see this
    // fragment's wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
