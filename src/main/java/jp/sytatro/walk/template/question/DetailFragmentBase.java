/*
 * Gives a MainBaseFragment subclass a Hilt-aware context and injects a QuestionDetailFragment
 * through the DetailFragmentInjector of the component that the runtime object, cast to
 * GeneratedComponentManager, provides. Attach builds the context wrapper once and then injects
 * once. After that, getContext and onGetLayoutInflater return wrappers instead of the plain host
 * context.
 */
package jp.sytatro.walk.template.question;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;
import app.question.ui.DetailFragmentInjector;

public abstract class DetailFragmentBase extends MainBaseFragment {
  private ContextWrapper componentContext;
  private boolean hasHiltContext;
  private boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // This flag decides whether getContext keeps returning the wrapper once the plain context is
      // gone.
      hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void injectOnce() {
    if (injected) {
      return;
    }

    // Set before injecting, so the second onAttach overload or any later attach skips injection.
    injected = true;
    ((DetailFragmentInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((QuestionDetailFragment) UnsafeCasts.unsafeCast(this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // On first attach the wrapper is null and the check passes; a later attach must come from the
    // same activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // Example: after detach the plain context is null; with the flag false this returns null,
    // otherwise the wrapper built on attach.
    if (super.getContext() == null && !hasHiltContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cached = super.onGetLayoutInflater(savedInstanceState);
    return cached.cloneInContext(FragmentComponentManager.createContextWrapper(cached, this));
  }
}
