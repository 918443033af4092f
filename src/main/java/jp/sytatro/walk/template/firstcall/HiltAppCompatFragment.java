/*
 * Base for the first-call consult confirm dialog fragment, which acts as its own Hilt component
 * manager and injects itself once on attach. The component manager is created lazily on the first
 * generatedComponent call. injectFragment casts the resulting component to
 * ConfirmDialogFragmentComponent to inject the dialog. onAttach builds a context wrapper and
 * injects, while getContext and onGetLayoutInflater expose that wrapper.
 * getDefaultViewModelProviderFactory passes the default factory to
 * ViewModelFactories.getFragmentViewModelFactory.
 */
package jp.sytatro.walk.template.firstcall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.hilt.viewmodel.ViewModelFactories;
import app.res2.ConfirmDialogFragmentComponent;

public abstract class HiltAppCompatFragment extends AppCompatDialogFragment
    implements GeneratedComponentManager<Object> {
  private ContextWrapper hiltContext;
  private boolean contextAvailable;
  /**
   * Declared volatile so that a thread reading it outside the lock sees a fully built manager once
   * another thread has published it.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  HiltAppCompatFragment() { }

  private void ensureHiltContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    // Double-checked locking: the unlocked read skips synchronization on every later call, and the
    // second check inside the lock stops two threads that both saw null from each creating a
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
   * Subclasses may override this to supply another manager; getComponentManager calls it at most
   * once per instance, under componentLock.
   */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentViewModelFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  // Injects the dialog through the generated component, only once.
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      // This goes through this class's own component manager, so the first injection creates the
      // manager if it does not exist yet.
      ConfirmDialogFragmentComponent injector = ((ConfirmDialogFragmentComponent) generatedComponent());
      FirstCallConsultConfirmDialogFragment ui = (FirstCallConsultConfirmDialogFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFirstCallConsultConfirmDialogFragment(ui);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = hiltContext;
    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureHiltContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureHiltContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, and after detach unless the recorded flag is true.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureHiltContext();
    return hiltContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
