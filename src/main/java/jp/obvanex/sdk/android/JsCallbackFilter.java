/*
 * handleCallback gets a JsCallbackSender and a callback id and returns a boolean result.
 */
package jp.obvanex.sdk.android;

interface JsCallbackFilter {
    boolean handleCallback(JsCallbackSender callbackSender, String argCallbackId);
}
