package jp.sytatro.walk.template.bugreport;

import android.content.Context;

import bugreport.FitnessBugReportActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Injects the activity as a FitnessBugReportActivity once, on the first context callback.
 */
public abstract class FitnessBugReportActivityBase extends AnalyticsActivity {
  private boolean injected = false;

  FitnessBugReportActivityBase() {
    // Registered in the constructor so the listener is present before any context arrives.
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
      // Set first so that later callbacks skip injection.
      injected  = true;
      ((FitnessBugReportActivity_GeneratedInjector) ((nm.c_2) 
              nm.e_2.a(this)).E()).inject((FitnessBugReportActivity) 
              nm.e_2.a(this));
    }
  }
}
