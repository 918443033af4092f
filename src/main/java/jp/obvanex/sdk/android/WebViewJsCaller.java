/*
 * Delivers callback results into a WebView by evaluating a native_callback call.
 */
package jp.obvanex.sdk.android;

import android.webkit.WebView;

final class WebViewJsCaller implements JsCallbackSender {

    private final WebView webView;

    WebViewJsCaller(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void sendCallback(String callbackId, String callbackResult) {
        // Both arguments are inserted unquoted, so each must already be a JavaScript expression;
        // id 3 and result true give native_callback(3,true). evaluateJavascript must be called on
        // the UI thread.
        webView.evaluateJavascript(String.format("javascript:native_callback(%s,%s);", callbackId, callbackResult), null);
    }
}
