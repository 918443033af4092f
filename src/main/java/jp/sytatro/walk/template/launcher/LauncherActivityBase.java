/*
 * Injects the launcher activity once, as soon as a context becomes available, through the injector
 * that its component provides.
 */
package jp.sytatro.walk.template.launcher;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import app.dialog.args.LauncherActivityInjector;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LauncherActivityBase extends AnalyticsActivity {

  private boolean injected;

  LauncherActivityBase() {
    this.injected = false;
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
    // The flag stops a second context event from injecting again; this must also implement
    // GeneratedComponentManager at runtime and its component must be a LauncherActivityInjector,
    // or the casts throw ClassCastException.
    if (!injected) {
      injected = true;
      ((LauncherActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.<LauncherActivity>unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.<LauncherActivity>unsafeCast(this));
    }
  }
}
