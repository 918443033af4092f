/*
 * Gives the benefit code registration fragment a component-wrapped context and injects it on
 * attach. Each onAttach overload first builds the wrapper through ensureComponentContext, then
 * calls injectOnce. getContext and onGetLayoutInflater return wrapped contexts, so resource
 * lookups and inflated views resolve through this fragment's component. The wrapper and
 * contextFlag are captured when the wrapper is first built and then kept.
 */
package jp.sytatro.walk.template.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;
import res.BenefitCodeRegistrationFragmentComponent;

public abstract class BenefitCodeRegistrationFragmentBase extends MainBaseFragment {
  /**
   * Created from the first attached context and returned by every later getContext call.
   */
  private ContextWrapper componentContext;
  private boolean contextFlag;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Left false until the wrapper exists, which makes getContext return null before the first
      // attach.
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((BenefitCodeRegistrationFragmentComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BenefitCodeRegistrationFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with IllegalStateException if the existing wrapper was made for another activity,
    // because that wrapper would keep pointing at the earlier activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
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
    // When the flag is true, the wrapper built earlier is still returned after the base context
    // becomes null.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The parent's inflater is not changed; a new inflater bound to the wrapper is returned.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
