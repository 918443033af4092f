/*
 * Injects an activity once, when the activity reports that its context is available. It reaches
 * the component by casting itself to GeneratedComponentManager.
 */
package jp.sytatro.walk.template.bugreport;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;

import bugreport.FitnessBugReportActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class FitnessBugReportActivityBase extends AnalyticsActivity {
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can subclass it. The listener is in place
   * before any context exists.
   */
  FitnessBugReportActivityBase() {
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
    // The flag prevents a second injection. Both casts throw at runtime unless the object really
    // implements those types.
    if (!injected) {
      injected  = true;
      ((FitnessBugReportActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FitnessBugReportActivity) 
              UnsafeCasts.unsafeCast(this));
    }
  }
}
