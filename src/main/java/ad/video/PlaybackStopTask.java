/*
 * Runnable that lets the screen turn off, hides the loading view, then captures the current video
 * frame into the screenshot view.
 */
package ad.video;

import android.view.View;

public final class PlaybackStopTask implements Runnable {
    public final ResizableVideoHolder v;

    public PlaybackStopTask(ResizableVideoHolder v) {
        this.v = v;
    }

    @Override
    public void run() {
        this.v.parent.setKeepScreenOn(false);
        this.v.loadingView.setVisibility(View.GONE);
        ResizableVideoHolder.captureScreenshot(this.v);
    }
}
