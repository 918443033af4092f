/*
 * Declares the contract for injecting dependencies into a WebViewFragment instance.
 */
package app.pelmeto;

import jp.sytatro.walk.template.webview.WebViewFragment;

public interface WebViewModelInjector {
    void injectWebView(WebViewFragment target);
}
