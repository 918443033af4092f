package jp.sytatro.walk.template.firstcall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import im.a_2;

import nm.c_2;

import app.res2.ConfirmDialogFragmentComponent;

/**
 * Base dialog fragment that wraps its context for Hilt and injects a
 * FirstCallConsultConfirmDialogFragment once, when attached.
 */
public abstract class HiltAppCompatFragment extends AppCompatDialogFragment
    implements c_2 {
  private ContextWrapper hiltContext;
  private boolean contextAvailable;
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * The package-private constructor limits subclasses to this package.
   */
  HiltAppCompatFragment() { }

  private void ensureHiltContext() {
    // The wrapper is built only once. Later attaches reuse it.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.o0(), this);
      contextAvailable = a_2.a(super.o0());
    }
  }

  @Override
  public final Object E() {
    return getComponentManager().E();
  }

  /**
   * Double-checked locking. The volatile field keeps other threads from seeing a half-built
   * manager.
   */
  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return lm.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the dialog through the generated component, only once.
  protected void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so repeated attach callbacks never inject twice, even if
      // injection throws.
      injected = true;
      ConfirmDialogFragmentComponent injector = ((ConfirmDialogFragmentComponent) E());
      // The cast requires the object returned here to be a FirstCallConsultConfirmDialogFragment.
      FirstCallConsultConfirmDialogFragment ui = (FirstCallConsultConfirmDialogFragment) nm.e_2.a(this);
      injector.injectFirstCallConsultConfirmDialogFragment(ui);
    }
  }

  @Override
  public void m1(Activity activity) {
    super.m1(activity);
    ContextWrapper wrapper = hiltContext;
    // A retained fragment must not be attached to a different activity.
    nm.d_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Runs after the check, so the check compares against the wrapper from any earlier attach.
    ensureHiltContext();
    injectFragment();
  }

  @Override
  public void n1(Context context) {
    super.n1(context);
    ensureHiltContext();
    injectFragment();
  }

  @Override
  public Context o0() {
    // Null while there is no base context, unless an earlier ensureHiltContext set
    // contextAvailable.
    if (super.o0() == null && !contextAvailable) {
      return null;
    }
    ensureHiltContext();
    return hiltContext;
  }

  @Override
  public LayoutInflater z1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.z1(savedInstanceState);
    // Inflated views get the fragment's Hilt context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
