/*
 * Supplies a dialog fragment's dependencies on its first attach and hands out a wrapped context.
 * Both onAttach overloads build the context wrapper once and then call injectOnce. injectOnce
 * takes the component from the runtime object and injects it into that same object as an
 * IAMFirstDownloadBonusDialogFragment. getContext and onGetLayoutInflater return or use the
 * wrapper, so code that reads this fragment's context or inflates its views sees it. The wrapper
 * and the injected flag are set once per instance and are never reset here.
 */
package jp.sytatro.walk.template.campaign;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inappmessage.CampaignComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.sytatro.walk.template.core.presentation.ui.BindingDialogFragment;


/**
 * Injection base for IAMFirstDownloadBonusDialogFragment. The component is read from the object
 * UnsafeCasts.unsafeCast(this) returns, not from this fragment.
 */
public abstract class CampaignBaseFragment extends BindingDialogFragment  {
  /**
   * Stays null until the first ensureComponentContext call, which attach or getContext makes; from
   * then on the same wrapper is returned.
   */
  private ContextWrapper componentContext;
  /**
   * Holds what FragmentGetContextFix.isFragmentGetContextFixDisabled said for the context the
   * wrapper was built from; getContext reads it to decide whether to return null.
   */
  private boolean componentContextInjected;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      // The flag is set before the component is asked to inject, so if inject throws, a later
      // attach does not try again.
      injected = true;
      // The object from UnsafeCasts.unsafeCast(this) must be both a GeneratedComponentManager and an IAMFirstDownloadBonusDialogFragment,
      // or these casts throw ClassCastException.
      CampaignComponent generatedComponent = (CampaignComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      IAMFirstDownloadBonusDialogFragment parentFragment = (IAMFirstDownloadBonusDialogFragment) UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(parentFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the activity found behind the existing wrapper must be this same
    // activity, or checkState throws with the message below.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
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
    // With no host context and the flag false, null is returned rather than a wrapper; the flag is
    // also false before any wrapper has been built.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone is bound to a wrapper made from the inflater and this fragment, so views inflated
    // through it get that wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
