/*
 * Runs dependency injection for MissionDetailActivity at most once per instance. The constructor
 * registers a context-available listener that calls onContextReady, and injected53 makes any later
 * call return without injecting again. The instance must also implement GeneratedComponentManager
 * and be a MissionDetailActivity, or the casts throw ClassCastException.
 */
package jp.sytatro.walk.template.mission;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import xp.MissionDetailActivityComponent;

// Injects the activity's dependencies once a context becomes available
public abstract class MissionDetailActivityBase extends AnalyticsActivity {
  private boolean injected53 = false;
  /**
   * The listener is registered here so that it is in place before any context is attached to the
   * activity.
   */
  MissionDetailActivityBase() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            onContextReady();
          }
        });
  }

  @Override
  protected void onContextReady() {
    if (injected53) {
      return;
    }
    injected53 = true;
    ((MissionDetailActivityComponent) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMissionDetailActivity(((MissionDetailActivity) UnsafeCasts.unsafeCast(this)));
  }
}
