package jp.lorlevik.fluctsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import jp.co.zenmetro.thealthcare.R;

/**
 * A banner of one group and unit. loadAd() asks the ad server for a creative of the banner's size
 * and shows it; unloadAd() takes it away.
 *
 * Network edge: the ad server can't be reached here. requestAd() is a plain stand-in that serves
 * a local test creative (a labelled box of the ad size), so the listener's load path runs.
 */
public class LorlevikAdView extends FrameLayout {

    /** The banner sizes, in dp. */
    public enum AdSize {
        BANNER_320_50(320, 50);

        public final int width;
        public final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** Callbacks on the main thread. */
    public interface Listener {
        void onLoaded();

        void onFailedToLoad(LorlevikErrorCode errorCode);

        void onLeftApplication();

        void onUnloaded();
    }

    private final AdSize adSize;
    private final Listener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private View creative;
    private boolean loading;

    public LorlevikAdView(Context context, String groupId, String unitId, AdSize adSize,
                          LorlevikAdRequestTargeting targeting, Listener listener) {
        super(context);
        // The stand-in serves the same creative whatever the group, unit and targeting.
        this.adSize = adSize;
        this.listener = listener;
    }

    public void loadAd() {
        if (loading || creative != null) return;
        loading = true;
        requestAd();
    }

    public void unloadAd() {
        if (creative == null) return;
        removeView(creative);
        creative = null;
        if (listener != null) listener.onUnloaded();
    }

    /** The ad server stand-in: every request is filled with the local test creative. */
    private void requestAd() {
        mainHandler.post(() -> {
            loading = false;
            TextView testCreative = new TextView(getContext());
            testCreative.setText(R.string.lorlevik_test_ad);
            testCreative.setGravity(Gravity.CENTER);
            testCreative.setTextColor(Color.DKGRAY);
            testCreative.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            addView(testCreative, new LayoutParams(Math.round(adSize.width * density),
                    Math.round(adSize.height * density), Gravity.CENTER));
            creative = testCreative;
            if (listener != null) listener.onLoaded();
        });
    }
}
