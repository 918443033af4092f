package jp.sytatro.walk.template.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inappmessage.CampaignComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.sytatro.walk.template.core.presentation.ui.BindingDialogFragment;

import nm.c_2;
import nm.d_2;
import nm.e_2;

/**
 * Injection base for IAMFirstDownloadBonusDialogFragment. The component is read from the object
 * e_2.a(this) returns, not from this fragment.
 */
public abstract class CampaignBaseFragment extends BindingDialogFragment  {
  private ContextWrapper componentContext;
  private boolean componentContextInjected;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed once, from the context before wrapping. getContext keeps relying on it after the
      // base context becomes null.
      componentContextInjected = im.a_2.a(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    // Both onAttach overloads call this. The flag makes injection happen at most once per
    // instance.
    if (!injected) {
      injected = true;
      // The object from e_2.a(this) must be both a c_2 and an IAMFirstDownloadBonusDialogFragment,
      // or these casts throw ClassCastException.
      CampaignComponent generatedComponent = (CampaignComponent) ((c_2) e_2.a(this)).E();
      IAMFirstDownloadBonusDialogFragment parentFragment = (IAMFirstDownloadBonusDialogFragment) e_2.a(this);
      generatedComponent.inject(parentFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds only when no wrapper exists yet or the wrapper's activity is the one now
    // attaching.
    d_2.c(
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
    // With no base context and the flag unset, this returns null rather than wrapping a null
    // context.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this fragment get a context wrapped around the inflater's own.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
