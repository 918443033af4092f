/*
 * Listener for ad view events: error, ready, URL open, message, close, log text and an Orientation
 * state change.
 */
package jp.obvanex.sdk.android;

interface AdViewCallback {
    void onError();

    void onReady();

    void onOpen(String url);

    void onMessage(String message);

    void onClose();

    void onLog(String log);

    void onStateChanged(Orientation orientation);
}
