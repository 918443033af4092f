/*
 * Runnable that lets the screen turn off, captures the current frame as a screenshot, then shows
 * the loading view over it.
 */
package ad.video;

import android.view.View;

public final class ShowScreenshotTask implements Runnable {
    public final ResizableVideoHolder v;

    public ShowScreenshotTask(ResizableVideoHolder v) {
        this.v = v;
    }

    @Override
    public void run() {
        this.v.parent.setKeepScreenOn(false);
        ResizableVideoHolder.captureScreenshot(this.v);
        this.v.loadingView.setVisibility(View.VISIBLE);
    }
}
