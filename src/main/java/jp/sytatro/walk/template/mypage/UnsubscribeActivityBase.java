/*
 * Injects UnsubscribeActivity at most once per instance. A context-available listener added in the
 * constructor calls onContextReady, and the injected59 flag is set before the inject call, so
 * repeated callbacks return early. The instance must implement GeneratedComponentManager and be an
 * UnsubscribeActivity, or the casts throw ClassCastException.
 */
package jp.sytatro.walk.template.mypage;

import android.content.Context;

import aq.UnsubscribeActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

// Injects the activity's dependencies once a context becomes available
public abstract class UnsubscribeActivityBase extends AnalyticsActivity {
  private boolean injected59 = false;
  /**
   * The listener has to exist before a context is attached, hence registration in the constructor.
   */
  UnsubscribeActivityBase() {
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
    if (injected59) {
      return;
    }
    injected59 = true;
    ((UnsubscribeActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnsubscribeActivity(((UnsubscribeActivity) UnsafeCasts.unsafeCast(this)));
  }
}
