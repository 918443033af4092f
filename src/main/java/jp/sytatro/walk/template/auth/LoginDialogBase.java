/*
 * Handles dependency injection for the login dialog. On attach, it wraps the host context in a
 * ContextWrapper bound to this fragment and injects the fragment once through a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater return that wrapper, so lookups
 * through either reach the dialog's component. The injection cast requires the running object to
 * be a LoginDialogFragment.
 */
package jp.sytatro.walk.template.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.hilt.viewmodel.ViewModelFactories;
import app.login.LoginDialogInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Implements GeneratedComponentManager so that generatedComponent can be reached by casting the
 * dialog itself.
 */
public abstract class LoginDialogBase extends AppCompatDialogFragment
    implements GeneratedComponentManager<Object> {
  /**
   * Set before injecting, so a repeated attach or a direct call injects only once.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * When true, getContext keeps returning the wrapper even while the host context is null.
   */
  private boolean contextWrapperAvailable;

  /**
   * volatile publishes the manager built under the lock to threads that read it without locking.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Package-private, so only classes in this package can extend it.
   */
  LoginDialogBase() {
  }

  private void ensureContextWrapper() {
    // Only the first call builds the wrapper. Later calls keep it, which is why onAttach(Activity)
    // checks that the activity matches.
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(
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
   * Runs at most once, inside the lock in getComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the second null check under the lock keeps two threads that passed
    // the first check from each creating a manager.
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
    // The superclass's default factory is passed on to ViewModelFactories with this fragment.
    return ViewModelFactories.getFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginDialogInjector) generatedComponent()).inject((LoginDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before ensureContextWrapper, so it is non-null only when the dialog was attached
    // before.
    ContextWrapper contextWrapper = this.contextWrapper;
    // The fragment must not be attached again to a different activity.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    // If both attach overloads run for one attach, the second pass finds the wrapper built and the
    // injected flag set, and does nothing.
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
    // Builds the wrapper here if getContext is called before attach has built it.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Make sure that the cloned instance of LayoutInflater uses the correct Context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
