/*
 * Declares the contract for injecting dependencies into a WebActivity instance.
 */
package app.pelmeto;

import jp.sytatro.walk.template.webview.WebActivity;

public interface WebActivityInjector {
    void injectWebActivity(WebActivity target);
}
