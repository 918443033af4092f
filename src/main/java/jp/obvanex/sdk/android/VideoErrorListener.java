/*
 * Callback contract that receives the creative id of a video that failed.
 */
package jp.obvanex.sdk.android;

interface VideoErrorListener extends AdsListeners.Listener {
    void onVideoError(final int creativeId);
}
