/*
 * Returns the fully qualified class name string of the web view model.
 */
package app.pelmeto;

public abstract class WebViewModelName {
    public static String getWebViewModelClassName() {
        return "jp.sytatro.walk.template.webview.WebViewModel";
    }
}
