/*
 * Assigns a given AppConfig to a WebViewFragment's public appConfig field from outside the
 * fragment.
 */
package app.pelmeto;

import jp.sytatro.walk.template.webview.WebViewFragment;

import dto.AppConfig;

public abstract class WebViewModelFieldSetter {
    public static void setNavigator(WebViewFragment target,
                                    AppConfig appConfig) {
        target.appConfig = appConfig;
    }
}
