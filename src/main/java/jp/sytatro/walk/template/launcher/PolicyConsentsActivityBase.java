/*
 * Injects the policy consents activity once, as soon as a context becomes available, through the
 * injector that its component provides.
 */
package jp.sytatro.walk.template.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import app.dialog.args.PolicyConsentsActivityInjector;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PolicyConsentsActivityBase extends AnalyticsActivity {

  private boolean injected;

  PolicyConsentsActivityBase() {
    this.injected = false;
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        onContextReady();
      }
    });
  }

  @Override
  protected void onContextReady() {
    // The flag stops a second context event from injecting again; this must also implement
    // GeneratedComponentManager at runtime and its component must be a
    // PolicyConsentsActivityInjector, or the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((PolicyConsentsActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<PolicyConsentsActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<PolicyConsentsActivity>unsafeCast(this));
    }
  }
}
