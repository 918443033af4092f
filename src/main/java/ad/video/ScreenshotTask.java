/*
 * Runnable, posted by finishPlayback, that lets the screen turn off and captures the last video
 * frame as a screenshot.
 */
package ad.video;

public final class ScreenshotTask implements Runnable {
    public final ResizableVideoHolder v;

    public ScreenshotTask(ResizableVideoHolder v) {
        this.v = v;
    }

    @Override
    public void run() {
        this.v.parent.setKeepScreenOn(false);
        ResizableVideoHolder.captureScreenshot(this.v);
    }
}
