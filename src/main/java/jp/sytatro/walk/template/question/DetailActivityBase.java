/*
 * Injects a QuestionDetailActivity once its context is available: the runtime object is cast to
 * GeneratedComponentManager, and the DetailActivityInjector from its component receives the
 * activity.
 */
package jp.sytatro.walk.template.question;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;
import app.question.ui.DetailActivityInjector;

public abstract class DetailActivityBase extends AnalyticsActivity {
  private boolean injected = false;

  /**
   * Registering here puts the listener in place before the activity's context becomes available.
   */
  DetailActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        onContextReady();
      }
    });
  }

  @Override
  protected void onContextReady() {
    if (injected) {
      return;
    }
    // Set before injecting, so a repeated callback does nothing.
    injected = true;
    ((DetailActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((QuestionDetailActivity) UnsafeCasts.unsafeCast(this));
  }
}
