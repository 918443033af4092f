/*
 * Sends a result for a callback id back to script; WebViewJsCaller implements it by evaluating
 * JavaScript.
 */
package jp.obvanex.sdk.android;

interface JsCallbackSender {
    void sendCallback(String callbackId, String result);
}
