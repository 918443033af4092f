/*
 * Injects a first-call create-consultation activity after its context becomes available. A
 * callback registered in the constructor calls onContextReady. That method takes the component
 * from this object and passes the activity to the component's injector. The injected flag turns
 * every later callback into a no-op.
 */
package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.res2.CreateConsultationActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class CreateConsultationActivityBase extends AnalyticsActivity
   {

  CreateConsultationActivityBase() {
    super();
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
       

      @Override
      public void onContextAvailable(Context context) {
        CreateConsultationActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      injected = true;
      // The casts succeed only if the runtime object is a component manager and a
      // FirstCallCreateConsultationActivity.
      CreateConsultationActivity_GeneratedInjector injector = ((CreateConsultationActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
              FirstCallCreateConsultationActivity ui = (FirstCallCreateConsultationActivity) UnsafeCasts.unsafeCast(this);
              injector.injectFirstCallCreateConsultationActivity(ui);
    }
  }
}
