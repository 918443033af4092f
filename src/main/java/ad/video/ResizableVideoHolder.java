package ad.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import t8.DetailedError;
import t8.ErrorCode;

/**
 * Holds the views of a resizable video: the view for drawing the movie, a screenshot shown when playback
 * stops and a loading view.
 */
public final class ResizableVideoHolder {
    public interface HostListener {
    }

    public final Handler mainHandler;
    // Receives the errors of taking a screenshot.
    public final HostListener listener;

    // The view kept on screen during playback.
    public final ViewGroup parent;
    // The view to which the video views are added.
    public final ViewGroup container;
    // The view for drawing the movie.
    public final TextureView textureView;

    // The view for showing the screenshot when playback stops.
    public final ImageView screenshotView;

    // The view shown while loading.
    public final AnswerItem loadingView;

    /**
     * A new {@link ResizableVideoHolder}
     *
     * @param context           the context to use for creating Android {@link View}s
     * @param listener          a {@link HostListener} that receives screenshot errors
     * @param parent            the view kept on screen during playback
     * @param container         the view to which the video views are added
     * @param resourceLoader    creates the view of the auxiliary resource
     * @param auxiliaryResource A {@link u8.AuxiliaryResource} describing the auxiliary resource, or null
     * @param textureView       the view to use for drawing the movie
     */
    public ResizableVideoHolder(
            final Context context,
            final HostListener listener,
            final ViewGroup parent,
            final ViewGroup container,
            final f9.ResourceLoader resourceLoader,
            final u8.AuxiliaryResource auxiliaryResource,
            final TextureView textureView
    ) {
        System.identityHashCode(this);
        this.listener = listener;

        this.parent = parent;
        this.container = container;
        this.textureView = textureView;

        // All view changes go through this handler, so the public methods may be called from any
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());

        this.screenshotView = new ImageView(context);
        this.screenshotView.setVisibility(View.GONE);

        this.loadingView = new AnswerItem(context);
        this.loadingView.setVisibility(View.GONE);

        // Posts run in order and later children draw on top: auxiliary view at the bottom, then
        // movie, screenshot and loading view. The views join the container only when the main
        // thread runs these posts.
        if (auxiliaryResource != null) {
            addToContainer(resourceLoader.createView(context, auxiliaryResource));
        }
        addToContainer(this.textureView);
        addToContainer(this.screenshotView);
        addToContainer(this.loadingView);
    }

    /**
     * Shows the loading view.
     */
    public void showLoading() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void addToContainer(final View view) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                container.addView(view);
            }
        });
    }

    /**
     * Turns keep-screen-on off and shows a screenshot of the texture; the loading view keeps its
     * visibility.
     */
    public void finishPlayback() {
        this.mainHandler.post(new ScreenshotTask(this));
    }

    /**
     * Hides both overlays so the texture view shows through.
     */
    public void startPlayback() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                parent.setKeepScreenOn(true);
                loadingView.setVisibility(View.GONE);
                screenshotView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run on the main thread. On success the screenshot view shows the bitmap; on failure the
     * listener gets the error and the screenshot view stays as it was.
     */
    public static void captureScreenshot(ResizableVideoHolder v) {
        ba.Result result = null;
        Bitmap takenBm = null;
        try {
            // The bitmap matches the view size; RGB_565 takes 2 bytes a pixel, so 1080×1920 needs
            // about 4 MB. A zero width or height makes createBitmap throw, reported as the
            // other-exception error.
            final Bitmap bm = Bitmap.createBitmap(v.textureView.getWidth(), v.textureView.getHeight(), Bitmap.Config.RGB_565);
            takenBm = v.textureView.getBitmap(bm);
        } catch (OutOfMemoryError e) {
            result = ba.Result.error(new DetailedError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OUT_OF_MEMORY, null, e, null));
        } catch (Exception e) {
            result = ba.Result.error(new DetailedError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_OTHER_EXCEPTION, null, e, null));
        }
        // No exception: the surface may still be unavailable.
        if (result == null) {
            if (takenBm == null) {
                result = ba.Result.error(new DetailedError(ErrorCode.RESIZABLE_AD_VIDEO_VIEW_TAKE_SCREENSHOT_FAILED_SURFACE_UNAVAILABLE));
            } else {
                result = ba.Result.success(takenBm);
            }
        }
        if (!result.success) {
            ((Unit) v.listener).handleError(result.error);
        } else {
            v.screenshotView.setImageBitmap((Bitmap) result.value);
            v.screenshotView.setVisibility(View.VISIBLE);
        }
    }
}
