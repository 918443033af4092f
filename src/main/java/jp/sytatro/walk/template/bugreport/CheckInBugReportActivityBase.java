/*
 * Injects an activity once, when the activity signals that a context is available, by reaching the
 * component through a cast of itself to GeneratedComponentManager.
 */
package jp.sytatro.walk.template.bugreport;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import bugreport.CheckInBugReportActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class CheckInBugReportActivityBase extends AnalyticsActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it. The listener must be in
   * place before any context is attached.
   */
  CheckInBugReportActivityBase() {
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
    // The flag guards against a second call. Both casts throw at runtime unless the object
    // actually implements those types.
    if (!injected) {
      injected  = true;
      ((CheckInBugReportActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CheckInBugReportActivity) 
              UnsafeCasts.unsafeCast(this));
    }
  }
}
