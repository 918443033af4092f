/*
 * Injects a first-call consultation detail activity once a context is available to it. The
 * constructor registers a listener that forwards the context-available event to onContextReady.
 * That method pulls the component from this object and calls its injector with the activity. The
 * injected flag makes sure the injector runs at most once per instance.
 */
package jp.sytatro.walk.template.firstcall;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.res2.DetailConsultationActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

public abstract class DetailConsultationActivityBase extends AnalyticsActivity
   {

  DetailConsultationActivityBase() {
    super();
    registerContextListener();
  }


  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
       

      @Override
      public void onContextAvailable(Context context) {
        DetailConsultationActivityBase.this.onContextReady();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void onContextReady() {
    if (!injected) {
      injected = true;
      // If the runtime object is not both a component manager and a
      // FirstCallDetailConsultationActivity, these casts throw ClassCastException.
      DetailConsultationActivity_GeneratedInjector injector = ((DetailConsultationActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
              FirstCallDetailConsultationActivity ui = (FirstCallDetailConsultationActivity) UnsafeCasts.unsafeCast(this);
              injector.injectFirstCallDetailConsultationActivity(ui);
    }
  }
}
