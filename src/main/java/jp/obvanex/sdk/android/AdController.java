/*
 * Playback contract that AdControllerImpl fulfils: start, pause, resume, stop, duration lookup,
 * completion and error reporting, click handling and closing.
 */
package jp.obvanex.sdk.android;

interface AdController {
    void startVideo();
    void onVideoCompleted(Boolean playCompleted);
    void onError(fn.AdEvent videoError);
    void openClickUrl(String clickLink);
    void startPlayback();

    void pauseVideo();
    void resumeVideo();
    void stopVideo();
    int getDuration();
    void closeAd(String closeStatus);
}
