/*
 * Injects InquiryActivity at most once. The constructor registers a context-available listener
 * that forwards to onContextReady, and injected56, set before the inject call, turns any later
 * call into a no-op. The casts need the instance to implement GeneratedComponentManager and be an
 * InquiryActivity; otherwise they throw ClassCastException.
 */
package jp.sytatro.walk.template.mypage;

import android.content.Context;

import aq.InquiryActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once a context becomes available
public abstract class InquiryActivityBase extends AnalyticsActivity {
  private boolean injected56 = false;
  /**
   * Registering during construction means the listener is in place before the activity receives a
   * context.
   */
  InquiryActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            onContextReady();
          }
        });
  }

  @Override
  protected void onContextReady() {
    if (injected56) {
      return;
    }
    injected56 = true;
    ((InquiryActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectInquiryActivity(((InquiryActivity) UnsafeCasts.unsafeCast(this)));
  }
}
