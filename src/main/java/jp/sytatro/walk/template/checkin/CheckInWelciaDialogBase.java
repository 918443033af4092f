/*
 * Gives a bonus dialog fragment its dependencies once per instance, through a component manager it
 * creates itself. Attach first wraps the host context. It then casts the component to
 * CheckInWelciaComponent and injects this instance as a CheckInWelciaBonusDialogFragment.
 * getComponentManager builds the manager under a lock on first use, and generatedComponent reads
 * through it. getContext, onGetLayoutInflater and the ViewModel factory all route through
 * injection-aware wrappers.
 */
package jp.sytatro.walk.template.checkin;

import dagger.hilt.internal.GeneratedComponentManager;
import app.hilt.viewmodel.ViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dialog.args.CheckInWelciaComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


/**
 * Injection base for CheckInWelciaBonusDialogFragment. It owns its component manager and exposes
 * the generated component through generatedComponent().
 */
public abstract class CheckInWelciaDialogBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Made from the superclass context by ensureComponentContext on first need; never replaced
   * afterwards.
   */
  private ContextWrapper componentContext;
  private boolean componentContextInjected;
  /**
   * volatile, so that readers outside the lock see a fully published manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in this package.
   */
  CheckInWelciaDialogBase() {
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    // Checking again inside the lock ensures that two threads arriving together create only one
    // manager.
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
   * A subclass can return a different manager here; it is invoked once, while the lock is held.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModelFactories receives this fragment and the superclass's default factory, and its
    // result is returned.
    return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectMembers() {
    if (!injected) {
      // The flag goes true before inject, so an injection that throws is not retried on a later
      // attach.
      injected = true;
      CheckInWelciaComponent generatedComponent = ((CheckInWelciaComponent) generatedComponent());
      // The object from UnsafeCasts.unsafeCast(this) must be a CheckInWelciaBonusDialogFragment, or this cast
      // throws ClassCastException.
      CheckInWelciaBonusDialogFragment parentFragment = (CheckInWelciaBonusDialogFragment) UnsafeCasts.unsafeCast(this);
      generatedComponent.inject(parentFragment);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left over from an earlier attach must point to this same activity, or checkState
    // throws.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    ensureComponentContext();
    injectMembers();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach; the second pass is a no-op thanks to the null check
    // and the injected flag.
    ensureComponentContext();
    injectMembers();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false (its default before any wrapper), null is returned.
    if (super.getContext() == null && !componentContextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone gets a wrapper of the inflater and this fragment, so inflated views see that
    // wrapper as their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
