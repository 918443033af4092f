/*
 * Injects the benefit code registration activity once it first has a context. The constructor
 * registers a listener, the listener calls onContextReady, and that method takes the activity's
 * component as a BenefitCodeRegistrationActivityComponent and injects this object as a
 * BenefitCodeRegistrationActivity.
 */
package jp.sytatro.walk.template.account;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;
import res.BenefitCodeRegistrationActivityComponent;

public abstract class BenefitCodeRegistrationActivityBase extends AnalyticsActivity {
  /**
   * Stays true after the first injection, so further context callbacks or calls to onContextReady
   * are ignored.
   */
  private boolean injected = false;

  BenefitCodeRegistrationActivityBase() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        onContextReady();
      }
    });
  }

  @Override
  protected void onContextReady() {
    if (!injected) {
      // Marked before injecting, so a re-entrant call during inject returns without a second
      // injection.
      injected = true;
      ((BenefitCodeRegistrationActivityComponent) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BenefitCodeRegistrationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
