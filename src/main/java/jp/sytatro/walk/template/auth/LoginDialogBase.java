package jp.sytatro.walk.template.auth;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.login.LoginDialogInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nm.c_2;
import nm.d_2;
import nm.e_2;

/**
 * Base dialog fragment for LoginDialogFragment. It is injected through a lazily created component
 * manager.
 */
public abstract class LoginDialogBase extends AppCompatDialogFragment
    implements c_2 {
  /**
   * Guards injectIfNeeded, which both onAttach overloads call, so members are injected only once.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private boolean contextWrapperAvailable;

  /**
   * Volatile for the double-checked locking in getComponentManager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  LoginDialogBase() {
  }

  /**
   * The wrapper and the availability flag are both set once, from the same host context.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(
              super.o0(), this);
      contextWrapperAvailable = im.a_2.a(
                  super.o0());
    }
  }

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // The second null check under the lock keeps two threads from creating separate managers.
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
    return lm.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Raised before inject so the guard holds even if inject calls back into this method.
      injected = true;
      ((LoginDialogInjector) E()).inject((LoginDialogFragment) e_2.a(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before the wrapper is built. When non-null it comes from an earlier attach, and its
    // activity must match this one.
    ContextWrapper contextWrapper = this.contextWrapper;
    // The fragment must not be attached again to a different activity.
    d_2.c(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectIfNeeded();
  }

  @Override
  public Context o0() {
    // Without a host context, the wrapper is only returned when the flag allows it.
    if (super.o0() == null && !contextWrapperAvailable) {
      return null;
    }
    // Built lazily here if no onAttach has run yet.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater z1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.z1(savedInstanceState);
    // Make sure that the cloned instance of LayoutInflater uses the correct Context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
