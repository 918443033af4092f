/*
 * Read-only playback options: muted, auto-close, timeout, placement id and orientation.
 */
package jp.obvanex.sdk.android;

interface AdOptions {
    boolean isMuted();

    boolean isAutoClose();

    int getTimeout();

    String getPlacementId();

    int getOrientation();
}
