/*
 * Handles dependency injection for a dialog fragment. On attach, it wraps the host context in a
 * ContextWrapper tied to this fragment and injects the fragment once, through the component held
 * by a FragmentComponentManager that is created lazily. getContext and onGetLayoutInflater then
 * hand out that wrapper instead of the raw host context. The manager is created under a lock,
 * while the wrapper, its flag and the injected flag are set during attach without locking.
 */
package jp.sytatro.walk.template.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;
import app.res.UserConsentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Implements GeneratedComponentManager, so casting this fragment to it reaches its component
 * through generatedComponent.
 */
public abstract class HiltAccountFragment extends androidx.appcompat.app.AppCompatDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Flipped to true before the inject call, so a repeated attach never injects a second time.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Holds the FragmentGetContextFix result for the host context. When it is true, getContext still
   * returns the wrapper after the host context is gone.
   */
  private boolean contextWrapperAvailable;

  /**
   * volatile, so a thread that sees a non-null value in the unlocked check also sees a fully built
   * manager.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltAccountFragment() {
  }

  private void ensureContextWrapper() {
    // Built only once. A later host context is never rewrapped, which is why onAttach(Activity)
    // rejects a different activity.
    if (contextWrapper == null) {
      contextWrapper =
          dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(
              super.getContext(), this);
      contextWrapperAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(
                  super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

   /**
    * Called at most once per instance, from inside the lock in getComponentManager. A subclass may
    * override it to supply its own manager.
    */
   protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check under the lock stops two racing threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }


    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands ViewModelFactories this fragment together with the superclass's default factory.
    return ViewModelFactories.getFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects this fragment through its component, only once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((UserConsentInjector) generatedComponent()).inject((UserConsentDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before ensureContextWrapper runs, so it is non-null only on a repeat attach, and then
    // the wrapper's activity must be the new one.
    ContextWrapper contextWrapper = this.contextWrapper;
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // If both attach overloads run for one attach, the wrapper null check and the injected flag
    // make the second pass do nothing.
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // Without a host context, the wrapper is only returned when the flag allows it.
    if (super.getContext() == null && !contextWrapperAvailable) {
      return null;
    }
    // Builds the wrapper on demand if getContext runs before attach has done so.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Make sure that the cloned instance of LayoutInflater uses the correct Context.
    return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
