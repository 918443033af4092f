/*
 * Injects WebActivity through WebActivityInjector when the activity's context becomes available.
 * The constructor registers an OnContextAvailableListener that calls onContextReady, and a flag
 * makes the injection happen once.
 */
package jp.sytatro.walk.template.webview;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import app.pelmeto.WebActivityInjector;

public abstract class WebActivityBase extends jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity {
    private boolean injected86 = false;

    WebActivityBase() {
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
        if (!injected86) {
            // Set ahead of injection, so any further onContextReady call returns without touching
            // the activity.
            injected86 = true;
            final WebActivityInjector _injector = ((WebActivityInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent());
            final WebActivity activity = (WebActivity) UnsafeCasts.unsafeCast(this);

            _injector.injectWebActivity(activity);
        }
    }
}
