package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import app.res2.ConsultationHistoryActivity_GeneratedInjector;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

/**
 * Base activity that injects a FirstCallConsultationHistoryActivity once, when its context becomes
 * available.
 */
public abstract class ConsultationHistoryActivityBase extends AnalyticsActivity
   {

  ConsultationHistoryActivityBase() {
    super();
    // Registering in the constructor makes onContextReady run as soon as a context exists.
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new e.b_2() {
       

      @Override
      public void a(Context context) {
        ConsultationHistoryActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      // The flag keeps a repeated onContextReady from injecting again.
      injected = true;
      ConsultationHistoryActivity_GeneratedInjector injector = ((ConsultationHistoryActivity_GeneratedInjector) ((nm.c_2) nm.e_2.a(this)).E());
              FirstCallConsultationHistoryActivity ui = (FirstCallConsultationHistoryActivity) nm.e_2.a(this);
              injector.injectFirstCallConsultationHistoryActivity(ui);
    }
  }
}
