/*
 * Makes the get-benefit dialog fragment the owner of its own component and injects it once it
 * attaches. generatedComponent delegates to a FragmentComponentManager that is created on first
 * use, and injectActivity casts that component to GetBenefitDialogFragmentComponent and injects
 * this object as a GetBenefitDialogFragment. Both onAttach overloads build the wrapped context
 * before injecting. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory route
 * contexts, views and view models through the component.
 */
package jp.sytatro.walk.template.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import res.GetBenefitDialogFragmentComponent;

public abstract class GetBenefitDialogFragmentBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Declared volatile so that a thread seeing a non-null manager also sees it fully built; the
   * double-checked locking in getComponentManager depends on this.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * A private monitor, so code outside the class that locks on the fragment itself cannot hold up
   * creation of the manager.
   */
  private final Object componentLock = new Object();

  private ContextWrapper componentContext;

  /**
   * False until the wrapper is first built, so getContext returns null before the first attach.
   */
  private boolean contextFlag;

  private boolean injected = false;

  GetBenefitDialogFragmentBase(){
    super();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Lazily creates the component manager, guarded by double-checked locking.
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Can be overridden; getComponentManager calls it at most once for each instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModelFactories builds a factory from this fragment and the default factory, so view
    // models requested without an explicit factory are created through it.
    return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      // Set before inject runs, so a nested attach during injection returns without injecting a
      // second time.
      injected = true;
      ((GetBenefitDialogFragmentComponent) generatedComponent()).inject((GetBenefitDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws IllegalStateException when an existing wrapper belongs to another activity, since the
    // stored wrapper would still point at that earlier activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectActivity();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectActivity();
  }

  @Override
  public Context getContext() {
    // With the flag true, the wrapper built earlier is returned even after the base context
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
    // cloneInContext returns a new inflater bound to the wrapper, so the parent's inflater is not
    // changed.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
