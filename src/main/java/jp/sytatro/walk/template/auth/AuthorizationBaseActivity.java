/*
 * Injects an activity once, as soon as the activity reports that a context is available. It does
 * this by casting itself to GeneratedComponentManager and handing itself, cast to
 * AuthorizationActivity, to the component's inject method.
 */
package jp.sytatro.walk.template.auth;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;










import auth.AuthorizationActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;










import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class AuthorizationBaseActivity extends AnalyticsActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it. The listener is registered
   * during construction, before any context exists.
   */
  AuthorizationBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject as soon as a context becomes available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        onContextReady();
      }
    });
  }

  @Override
  protected void onContextReady() {
    // The flag makes a later onContextReady call skip injection. Both casts fail at runtime unless
    // the object really implements those types.
    if (!injected) {
      injected  = true;
      ((AuthorizationActivity_GeneratedInjector) ((GeneratedComponentManager<?>)
              UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AuthorizationActivity)
              UnsafeCasts.unsafeCast(this));
    }
  }
}
