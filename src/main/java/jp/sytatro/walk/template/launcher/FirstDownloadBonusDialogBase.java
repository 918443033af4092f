/*
 * Gives a dialog fragment a lazily built component, a wrapped context and a single injection on
 * attach. Either onAttach overload creates the context wrapper first and then injects through the
 * component from getComponentManager. getContext returns that cached wrapper, and
 * onGetLayoutInflater clones the inflater around a fresh wrapper tied to this fragment.
 */
package jp.sytatro.walk.template.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.hilt.viewmodel.ViewModelFactories;
import app.dialog.args.FirstDownloadBonusDialogFragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for FirstDownloadBonusDialogFragment. It owns the fragment's component, returned by
 * generatedComponent(), and injects on attach.
 */
public abstract class FirstDownloadBonusDialogBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

  /**
   * Created on the first ensureContext call and never reset here, so later attaches reuse it; the
   * check in onAttach(Activity) compares against it.
   */
  private ContextWrapper baseContext;

  /**
   * Set together with baseContext; lets getContext keep returning the wrapper after
   * super.getContext() turns null.
   */
  private boolean isHiltContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected;

  FirstDownloadBonusDialogBase() {
    this.injected = false;
  }

  private void ensureContext() {
    if (this.baseContext == null) {
      this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Gets the FragmentComponentManager, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check under componentLock keeps two threads from each creating one.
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
   * Creates the FragmentComponentManager.
   * 
   * Override to return a custom FragmentComponentManager impl.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
	}

  /**
   * Hilt inject this Fragment if it hasn't been already.
   */
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a second call from either onAttach overload does nothing.
      injected = true;
      
      FirstDownloadBonusDialogFragmentInjector injector = (FirstDownloadBonusDialogFragmentInjector) generatedComponent();
      injector.inject(UnsafeCasts.<FirstDownloadBonusDialogFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when baseContext is still null; on a later attach it fails unless
    // the wrapper's activity is the one now given.
    Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectOnce();
  }

  @Override
  public Context getContext() {
    // Before any attach, super.getContext() is null and isHiltContext is still false, so null is
    // returned; once the flag was read as true, the cached wrapper is returned even when the
    // fragment has lost its host context.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContext();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
