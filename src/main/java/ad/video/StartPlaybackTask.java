/*
 * Runnable that keeps the screen on and hides the loading view. Unlike startPlayback, it leaves
 * the screenshot view's visibility unchanged.
 */
package ad.video;

import android.view.View;

public final class StartPlaybackTask implements Runnable {
    public final ResizableVideoHolder v;

    public StartPlaybackTask(ResizableVideoHolder v) {
        this.v = v;
    }

    @Override
    public void run() {
        this.v.parent.setKeepScreenOn(true);
        this.v.loadingView.setVisibility(View.GONE);
    }
}
