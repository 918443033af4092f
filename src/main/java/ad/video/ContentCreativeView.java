/*
 * Provides the base FrameLayout for an ad creative's view. createView picks the subclass from the
 * creative's ad type, and the constructor adds a full-size inner ContentFrame that holds the
 * content views. onMeasure resizes that frame's children to the measured size. The attach and
 * detach callbacks keep the shared attachState.attached flag in step and notify the AdController
 * listener only while attachState.active is set. Subclasses supply the playback and loading
 * behaviour.
 */
package ad.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.five_corp.ad.AdController;
import com.five_corp.ad.internal.movie.exoplayer.ExoPlayerController;

import g9.DownloadRequest;
import n9.TransparentImageAssetPathProvider;
import p9.ResourceCache;
import s8.AdType;
import t8.CpeAppsFlyerStatus;
import t8.SentNotificationSpotDao;

public abstract class ContentCreativeView extends FrameLayout {
    private static final String TAG = ContentCreativeView.class.toString();

    public final Context context;
    public final DownloadRequest adInfo;
    public final ViewListener listener;
    public final SentNotificationSpotDao attachState;
    public final ContentFrame layoutContainer;

    public int measuredWidth, measuredHeight;

    public final ResourceCache errorHandler;

    public interface ViewListener {
    }

    /**
     * MOVIE builds a Unit, which takes the player-related arguments. IMAGE builds an
     * ImageCreativeView, which ignores appsFlyerStatus, the transparent image provider and
     * exoPlayerFactory. Any other type falls out of the switch and throws a RuntimeException.
     */
    public static ContentCreativeView createView(Context context, DownloadRequest adInfo, SentNotificationSpotDao attachState,
                                                 ViewListener listener, ResourceCache errorHandler,
                                                 CpeAppsFlyerStatus appsFlyerStatus, TransparentImageAssetPathProvider transparentImageAssetPathProvider,
                                                 ExoPlayerController.Factory exoPlayerFactory) {
        AdType adType = adInfo.creative.adType;
        switch (adType) {
            case MOVIE:
                return new Unit(
                        context, adInfo, attachState, listener, errorHandler,
                        appsFlyerStatus, transparentImageAssetPathProvider, exoPlayerFactory);
            case IMAGE:
                return new ImageCreativeView(context, adInfo, attachState, listener, errorHandler);
        }
        throw new RuntimeException("Unknown CreativeType: " + adType.label);
    }

    public ContentCreativeView(Context context, DownloadRequest adInfo, SentNotificationSpotDao attachState, ViewListener listener, ResourceCache errorHandler) {
        super(context);
        this.context = context;
        this.adInfo = adInfo;
        this.listener = listener;
        Handler handler = new Handler(Looper.getMainLooper());
        this.attachState = attachState;
        this.errorHandler = errorHandler;

        // The inner frame starts with 0 by 0 child params. onMeasure later replaces its
        // childLayoutParams with the parent's measured size.
        this.layoutContainer = new ContentFrame(context, new FrameLayout.LayoutParams(0, 0));
        this.addView(layoutContainer,
                     new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public abstract void updateStats(da.ViewStats stats);

    public abstract void setAudioMuted(boolean muted);

    public abstract boolean isSeekable();

    public abstract void loadImage();

    public abstract int getCurrentPositionMs();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a false-to-true change of attached counts, so repeated attach callbacks do not
        // notify twice. The listener hears of it only when the state is active.
        if (!this.attachState.attached) {
            this.attachState.attached = true;
            if (this.attachState.active) {
                ((AdController) this.attachState.listener).onViewAttached();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The detach mirrors the attach: onViewDetached fires only on a true-to-false change of
        // attached, and only when active was set at that moment.
        if (this.attachState.attached) {
            final boolean wasActive = this.attachState.active;
            this.attachState.attached = false;
            if (wasActive) {
                ((AdController) this.attachState.listener).onViewDetached();
            }
        }
    }

    /**
     * Called when this {@link View}'s size is being measured. We adjust the sub-views layout so that it
     * stretches to fill this {@link View}'s container.
     *
     * @param widthMeasureSpec contains the current width and how it should be measured
     * @param heightMeasureSpec contains the current height and how it should be measured
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The cached values are raw MeasureSpec ints that carry both mode and size, and they
            // start at 0. For example, EXACTLY 1080 and AT_MOST 1080 differ, so the children are
            // resized again even though the size is the same.
            if (measuredWidth != widthMeasureSpec || measuredHeight != heightMeasureSpec) {
                measuredWidth = widthMeasureSpec;
                measuredHeight = heightMeasureSpec;
                final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
                final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
                // The new params are kept on the frame as well as applied to the current children,
                // so views added later, such as the loaded image, get the same size.
                this.layoutContainer.childLayoutParams = new FrameLayout.LayoutParams(parentWidth, parentHeight);
                for (int i = 0; i < this.layoutContainer.getChildCount(); i++) {
                    this.layoutContainer.getChildAt(i).setLayoutParams(this.layoutContainer.childLayoutParams);
                }
            }
        } catch (Throwable ex) {
            this.errorHandler.reportError(ex);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
