package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import app.res2.DetailConsultationActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Base activity that injects a FirstCallDetailConsultationActivity once, when its context becomes
 * available.
 */
public abstract class DetailConsultationActivityBase extends AnalyticsActivity
   {

  DetailConsultationActivityBase() {
    super();
    // Registered in the constructor so that injection happens as soon as a context exists.
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
       

      @Override
      public void a(Context context) {
        DetailConsultationActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      // Set first, so later onContextReady calls do nothing.
      injected = true;
      DetailConsultationActivity_GeneratedInjector injector = ((DetailConsultationActivity_GeneratedInjector) ((nm.c_2) nm.e_2.a(this)).E());
              FirstCallDetailConsultationActivity ui = (FirstCallDetailConsultationActivity) nm.e_2.a(this);
              injector.injectFirstCallDetailConsultationActivity(ui);
    }
  }
}
