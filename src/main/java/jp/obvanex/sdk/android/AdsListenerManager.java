/*
 * Passes video-error and ad-closed events to one listener held in a static field. Each notify
 * method logs the event. Then, only when a listener is set, it posts a runnable to the shared
 * handler, which delivers the callback later.
 */
package jp.obvanex.sdk.android;

abstract class AdsListenerManager {
    /**
     * All notify calls share this field. setListener replaces it, and setting it to null stops
     * delivery.
     */
    protected static VideoErrorListener listener;

    public static void notifyVideoError(final int creativeId) {
        ErrorLogger.logThrowable("InternalMaioAdsListenerManager#onVideoError",
                "creativeId=" + creativeId, "DATA", null);

        if ( listener != null ) {
            ExecutorHolder.handler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read again when the runnable runs, because it may have been
                    // replaced or cleared after the post. The null check skips delivery in that
                    // case.
                    VideoErrorListener current = listener;
                    if ( current != null ) {
                        current.onVideoError(creativeId);
                    }
                }
            });
        }
    }

    public static void notifyClosedAd(final String zoneEid) {
        ErrorLogger.logThrowable("InternalMaioAdsListenerManager#onClosedAd",
                "zoneEid=" + zoneEid, "DATA", null);

        if ( listener != null ) {
            ExecutorHolder.handler.post(new Runnable() {
                @Override
                public void run() {
                    VideoErrorListener current = listener;
                    if ( current != null ) {
                        current.onClosedAd(zoneEid);
                    }
                }
            });
        }
    }

    public static void setListener(VideoErrorListener listener) {
        AdsListenerManager.listener = listener;
    }
}
