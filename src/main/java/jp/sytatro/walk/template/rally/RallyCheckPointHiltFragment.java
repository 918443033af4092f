/*
 * Gives a check-point dialog fragment its Hilt component, member injection that runs once, and a
 * context bound to that component. The first onAttach builds a ContextWrapper and injects members
 * through the component that componentManager creates on demand. After that, getContext and
 * onGetLayoutInflater hand out wrappers. The wrapper is never cleared, so attaching again to a
 * different activity fails.
 */
package jp.sytatro.walk.template.rally;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.navigation.args.CheckPointDialogInjector;

public abstract class RallyCheckPointHiltFragment extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {

  private ContextWrapper contextWrapper;
  /**
   * When true, getContext keeps returning the stored wrapper even after the host context has
   * become null.
   */
  private boolean isContextFromActivity;

  RallyCheckPointHiltFragment() {}

  private void initContextOnce() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.isContextFromActivity = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Double-checked locking on the volatile field: the second check inside the lock stops two
   * racing threads from each creating a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private boolean isInjected = false;

  // Injects the members only on the first attach.
  protected void injectOnce() {
    if (!isInjected) {
      // Set before injecting, so if inject throws, later attaches skip injection instead of
      // retrying it.
      isInjected = true;
      // generatedComponent() must return an object implementing CheckPointDialogInjector, or this cast throws
      // ClassCastException.
      CheckPointDialogInjector injector = (CheckPointDialogInjector) generatedComponent();
      injector.inject((CheckPointDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes; a later attach to a different
    // activity fails here.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity ,
        "onAttach called multiple times with different Context! Hilt Fragments"
             + " should not be retained.");
    initContextOnce();
    injectOnce();
  }

  @Override
  public void onAttach(Context context) {
    // androidx forwards onAttach(Context) to onAttach(Activity) when an activity hosts this
    // fragment, so these calls usually find the work already done.
    super.onAttach(context);
    initContextOnce();
    injectOnce();
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !isContextFromActivity) {
      return null;
    }
    initContextOnce();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see a context tied to this fragment, not only the activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
