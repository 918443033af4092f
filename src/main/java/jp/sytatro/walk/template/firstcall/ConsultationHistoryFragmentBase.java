package jp.sytatro.walk.template.firstcall;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.res2.ConsultationHistoryFragment_GeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;

import nm.d_2;

/**
 * Base fragment that wraps its context for Hilt and injects a FirstCallConsultationHistoryFragment
 * once, on attach.
 */
public abstract class ConsultationHistoryFragmentBase extends MainBaseFragment
   {
  private ContextWrapper hiltContext;
  private boolean contextAvailable;
  private boolean injected = false;

  private void ensureComponentContext() {
    // Built on the first call only. A later attach keeps the first wrapper.
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.o0(), this);
      contextAvailable = im.a_2.a(super.o0());
    }
  }

  @Override
  protected void injectOnce() {
    if (!injected) {
      // Set before injecting, so a second attach callback skips injection.
      injected = true;
      ConsultationHistoryFragment_GeneratedInjector injector = ((ConsultationHistoryFragment_GeneratedInjector) ((nm.c_2) nm.e_2.a(this)).E());
          FirstCallConsultationHistoryFragment ui = (FirstCallConsultationHistoryFragment) nm.e_2.a(this);
          injector.injectFirstCallConsultationHistoryFragment(ui);
    }

  }

  @Override
  public void m1(Activity activity) {
    super.m1(activity);
    ContextWrapper wrapper = hiltContext;
    // A retained fragment must not be attached to a different activity.
    d_2.c(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Must follow the check, which compares against the wrapper from any earlier attach.
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public void n1(Context context) {
    super.n1(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public Context o0() {
    // Returns null while detached, unless contextAvailable was set by an earlier
    // ensureComponentContext.
    if (super.o0() == null && !contextAvailable) {
      return null;
    }
    ensureComponentContext();
    return hiltContext;
  }

  @Override
  public LayoutInflater z1(Bundle savedInstanceState) {
    LayoutInflater inflater = super.z1(savedInstanceState);
    // The clone carries the fragment's Hilt wrapper, so inflated views see it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
