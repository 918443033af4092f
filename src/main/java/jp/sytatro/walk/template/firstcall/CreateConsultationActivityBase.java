package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import app.res2.CreateConsultationActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Base activity that injects a FirstCallCreateConsultationActivity once, when its context becomes
 * available.
 */
public abstract class CreateConsultationActivityBase extends AnalyticsActivity
   {

  CreateConsultationActivityBase() {
    super();
    // Registered in the constructor so that injection happens as soon as a context exists.
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
       

      @Override
      public void a(Context context) {
        CreateConsultationActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      // Set first, so later onContextReady calls do nothing.
      injected = true;
      CreateConsultationActivity_GeneratedInjector injector = ((CreateConsultationActivity_GeneratedInjector) ((nm.c_2) nm.e_2.a(this)).E());
              FirstCallCreateConsultationActivity ui = (FirstCallCreateConsultationActivity) nm.e_2.a(this);
              injector.injectFirstCallCreateConsultationActivity(ui);
    }
  }
}
