/*
 * Abstraction over a video player: preparation, start, pause, resume, sizing, position, duration,
 * buffering and release. awaitPrepared can block and throw InterruptedException, and
 * AdControllerImpl.getDuration waits on it.
 */
package jp.obvanex.sdk.android;

interface VideoPlayer {
    void setSize(int width, int height);

    boolean isPlaying();

    void pause();

    void start();

    void prepareVideo();

    void awaitPrepared() throws InterruptedException;

    int getCurrentPosition();

    int getVideoWidth();

    int getVideoHeight();

    int getBufferedPercent();

    void stopPlayback();

    int getDuration();

    void resumePlayback();

    void releasePlayer();

    boolean isReady();
}
