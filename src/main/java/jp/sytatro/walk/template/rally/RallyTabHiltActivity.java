/*
 * Injects RallyTabActivity's members once, using the Hilt component this instance exposes. The
 * constructor registers a listener, so injection is triggered the first time the activity's
 * context becomes available during creation.
 */
package jp.sytatro.walk.template.rally;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import app.navigation.args.RallyTabActivityInjector;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class RallyTabHiltActivity extends AnalyticsActivity {

  RallyTabHiltActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        RallyTabHiltActivity.this.onContextReady();
      }
    });
  }

  private boolean isInjected = false;

  // Injects the members only once, when the context first becomes available.
  @Override
  protected void onContextReady() {
    if (!isInjected) {
      // Set before injecting, so repeated callbacks or an inject that throws never lead to a
      // second injection.
      isInjected = true;
      RallyTabActivityInjector injector = (RallyTabActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
      injector.inject((RallyTabActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
