/*
 * Start and end notifications; AdControllerImpl fires onVideoStart on the UI thread and onVideoEnd
 * on completion or close.
 */
package jp.obvanex.sdk.android;

interface VideoEventHandler {
    void onVideoStart();
    void onVideoEnd();
}
