/*
 * Shows a banner from a creative already stored in the shared CreativeCache. request looks up the
 * creative by group, unit and price point. If one is found, it builds a LorlevikAdView with the
 * creative's ad info and starts loading it. View events are forwarded to this class's listener.
 * When the view reports it was unloaded, the reference is cleared, so a later load callback is
 * reported as ILLEGAL_STATE instead of handing out a dead view.
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;

import jp.lorlevik.fluctsdk.internal.obfuscated.Creative;
import jp.lorlevik.fluctsdk.internal.obfuscated.CreativeCache;

public class BidLiftBannerOptimizer {
    private static final String TAG = BidLiftBannerOptimizer.class.getSimpleName();

    public interface Listener {
        void onLoaded(LorlevikAdView adView);
        void onFailedToLoad(LorlevikErrorCode errorCode);
        void onLeftApplication();
    }

    private final String groupId;
    private final String unitId;
    private final String pricePoint;

    private final Listener listener;

    /**
     * The public constructor always passes the shared instance, so entries written by other
     * classes through getInstance are visible here.
     */
    private final CreativeCache cache;

    /**
     * Replaced on each request whose cache lookup succeeds, and set to null by the view's
     * onUnloaded callback.
     */
    private LorlevikAdView adView;

    public BidLiftBannerOptimizer(String groupId, String unitId, String pricePoint, Listener listener) {
        this(groupId, unitId, pricePoint, listener, CreativeCache.getInstance());
    }

    private BidLiftBannerOptimizer(String groupId, String unitId, String pricePoint, Listener listener, CreativeCache cache) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.pricePoint = pricePoint;
        this.listener = listener;
        this.cache = cache;
    }

    /**
     * @return the ad view created by the last request, or null if none was created or it was unloaded
     */
    public LorlevikAdView getAdView() {
        return adView;
    }

    public void request(int width, int height, Context context) {
        // The lookup uses all three keys. A miss reports NO_ADS at once and creates no view, so
        // adView keeps its previous value.
        final Creative creative = cache.get(groupId, unitId, pricePoint);
        if (creative == null) {
            listener.onFailedToLoad(LorlevikErrorCode.NO_ADS);
            return;
        }

        // This listener just forward to BidLiftBannerOptimizer's listener.
        LorlevikAdView.Listener adViewListener = new LorlevikAdView.Listener() {
            @Override
            public void onLoaded() {
                // adView is null here if onUnloaded ran before loading finished.
                if (adView != null) {
                    listener.onLoaded(adView);
                } else {
                    LorlevikInternalLog.d(TAG, "AdView is released");
                    listener.onFailedToLoad(LorlevikErrorCode.ILLEGAL_STATE);
                }
            }

            @Override
            public void onFailedToLoad(LorlevikErrorCode errorCode) {
                LorlevikInternalLog.d(TAG, "failed ad load");
                listener.onFailedToLoad(errorCode);
            }

            @Override
            public void onLeftApplication() {
                listener.onLeftApplication();
            }

            @Override
            public void onUnloaded() {
                // If the ad is unloaded, adView becomes invalid
                adView = null;
            }
        };

        // The creative's ad info goes straight into the view. The sixth argument is passed as
        // null.
        adView = new LorlevikAdView(context, groupId, unitId, width, height, null, adViewListener, creative.getAdInfo());
        LorlevikInternalLog.d(TAG, "ad load");
        adView.loadAd();
    }

    /**
     * Does nothing if no view was created or the view has already been cleared by onUnloaded.
     */
    public void unloadAd() {
        if (adView != null) {
            adView.unloadAd();
        }
    }
}
