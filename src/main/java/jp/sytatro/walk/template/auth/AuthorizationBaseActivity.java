package jp.sytatro.walk.template.auth;

import android.content.Context;

import auth.AuthorizationActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Injects the activity as an AuthorizationActivity once, as soon as it has a context.
 */
public abstract class AuthorizationBaseActivity extends AnalyticsActivity {
  private boolean injected = false;

  AuthorizationBaseActivity() {
    // Registered in the constructor so the listener is in place before a context can arrive.
    registerContextListener();
  }

  private void registerContextListener() {
    // Inject as soon as a context becomes available.
    addOnContextAvailableListener(new e.b_2() {
      @Override
      public void a(Context context) {
        onContextReady();
      }
    });
  }

  @Override
  protected void onContextReady() {
    if (!injected) {
      // Set first so that later context callbacks skip injection.
      injected  = true;
      ((AuthorizationActivity_GeneratedInjector) ((nm.c_2) 
              nm.e_2.a(this)).E()).inject((AuthorizationActivity) 
              nm.e_2.a(this));
    }
  }
}
