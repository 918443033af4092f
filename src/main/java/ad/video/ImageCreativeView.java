/*
 * Shows a static-image creative. loadImage asks the request's resource loader for the bitmap once.
 * On success it adds an ImageView to the inner content frame, marks the AdController as loaded
 * with an unbounded duration, and reports the load event at most once. Errors go to the
 * controller's handleError. When the overlay config's mode is 2, labels at the top and bottom
 * display the values given to updateStats. The playback methods do nothing.
 */
package ad.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.widget.TextViewCompat;

import com.five_corp.ad.AdController;

import g9.DownloadRequest;
import p9.ResourceCache;
import t8.AdEventReporter;
import t8.DetailedError;
import t8.SentNotificationSpotDao;

public final class ImageCreativeView extends ContentCreativeView {

    public final f9.ResourceLoader imageLoader;
    public f9.ResourceLoader.ImageCallback loadCallback;
    public ImageView bitmapView;
    public u8.LabelTextView topLabel;
    public u8.LabelTextView bottomLabel;

    public ImageCreativeView(Context context, DownloadRequest request, SentNotificationSpotDao attachState, ViewListener listener, ResourceCache errorHandler) {
        super(context, request, attachState, listener, errorHandler);

        this.imageLoader = request.resourceLoader;

        final u8.OverlayConfig aoContext = adInfo.creative.overlayConfig;
        // With a null overlay config or any other mode, no labels exist and updateStats does
        // nothing.
        if (aoContext != null && aoContext.getMode() == 2) {
            {
                topLabel = new u8.LabelTextView(getContext());
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.TOP;
                topLabel.setLayoutParams(layoutParams);
                topLabel.setGravity(Gravity.CENTER);
                topLabel.setTextColor(Color.BLACK);
                // Mode 1 is uniform auto-sizing, so the text shrinks to fit the label. The labels
                // are added to this view rather than to layoutContainer, so onMeasure does not
                // resize them.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(topLabel, 1);
                this.addView(topLabel);
            }
            {
                bottomLabel = new u8.LabelTextView(getContext());
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.BOTTOM;
                bottomLabel.setLayoutParams(layoutParams);
                bottomLabel.setGravity(Gravity.CENTER);
                bottomLabel.setTextColor(Color.BLACK);
                TextViewCompat.setAutoSizeTextTypeWithDefaults(bottomLabel, 1);
                this.addView(bottomLabel);
            }
        }
    }

    @Override
    public void updateStats(final da.ViewStats ms) {
        if (topLabel != null) {
            // Both values are printed to two decimals; for example, ma 0.5 and ac 1 give "MA:
            // 0.50, AC: 1.00". The decimal separator follows the default locale.
            topLabel.setText(String.format("MA: %.2f, AC: %.2f", ms.ma, ms.ac));
        }
        if (bottomLabel != null) {
            bottomLabel.setText(String.format("MA: %.2f, AC: %.2f", ms.ma, ms.ac));
        }
    }

    @Override
    public void setAudioMuted(boolean mute) {
    }

    @Override
    public boolean isSeekable() {
        // An image has no timeline, so it can never be seeked and its position always reads 0.
        return false;
    }

    @Override
    public void loadImage() {

        // The callback doubles as a guard: once it is set, later calls do not start a second load.
        if (loadCallback == null) {
            loadCallback = new f9.ResourceLoader.ImageCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    bitmapView = new ImageView(context);
                    bitmapView.setImageBitmap(bitmap);
                    // The image takes the frame's current childLayoutParams, which is the last
                    // measured size, or 0 by 0 if no measure has run yet.
                    layoutContainer.addView(bitmapView, layoutContainer.childLayoutParams);
                    ((AdController) listener).loaded = true;
                    ((AdController) listener).durationMs = Long.MAX_VALUE;
                    // Report the event only once, and only where enabled.
                    final AdEventReporter reporter = ((AdController) listener).eventReporter;
                    // The flag is set even when events are disabled, so a load seen while disabled
                    // is never reported later.
                    if (!reporter.loadedReported) {
                        reporter.loadedReported = true;
                        if (reporter.adContext.settings.eventsEnabled) {
                            reporter.sendEvent(16, 0L, 0.0);
                        }
                    }
                }

                @Override
                public void onError(DetailedError error) {
                    ((AdController) listener).handleError(0, error);
                }
            };
            imageLoader.loadImage(adInfo.creative.image, loadCallback);
        }
    }

    @Override
    public int getCurrentPositionMs() {
        return 0;
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void release() {
    }
}
