/*
 * Injects a first-call consultation history activity once the activity has a context. The
 * constructor adds a context-available callback that calls onContextReady. That method gets the
 * component from this object and hands the activity to its injector. The injected flag limits this
 * to one injection per instance, however often the callback fires.
 */
package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.res2.ConsultationHistoryActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class ConsultationHistoryActivityBase extends AnalyticsActivity
   {

  ConsultationHistoryActivityBase() {
    super();
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
       

      @Override
      public void onContextAvailable(Context context) {
        ConsultationHistoryActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      injected = true;
      // Both unsafe casts require the runtime object to be a component manager and a
      // FirstCallConsultationHistoryActivity, or a ClassCastException follows.
      ConsultationHistoryActivity_GeneratedInjector injector = ((ConsultationHistoryActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
              FirstCallConsultationHistoryActivity ui = (FirstCallConsultationHistoryActivity) UnsafeCasts.unsafeCast(this);
              injector.injectFirstCallConsultationHistoryActivity(ui);
    }
  }
}
