/*
 * Runs a whole banner request from targeting check to displayed view. request stops early for
 * child-directed targeting; otherwise it loads the advertising id through AdIdClient. With that
 * result, it fetches a creative through AdFetcher and stores it in CreativeCache. It then creates
 * a BidLiftBannerOptimizer, which reads the creative back from the cache and shows it. Each
 * stage's failure is reported through the one Listener. IDependencies and the package-private
 * constructor let fetcher creation and debug logging be replaced without changing the flow.
 */
package jp.lorlevik.fluctsdk;

import android.content.Context;

import jp.lorlevik.fluctsdk.internal.obfuscated.AdFetcher;
import jp.lorlevik.fluctsdk.internal.obfuscated.CampaignResource;
import jp.lorlevik.fluctsdk.internal.obfuscated.ClientFactory;
import jp.lorlevik.fluctsdk.internal.obfuscated.Creative;
import jp.lorlevik.fluctsdk.internal.obfuscated.CreativeCache;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;

public class BidLiftBannerStarter {
    private static final String TAG = BidLiftBannerStarter.class.getSimpleName();

    public interface Listener {
        void onLoaded(LorlevikAdView adView);
        void onFailedToLoad(LorlevikErrorCode errorCode);
        void onLeftApplication();
    }

    /**
     * Seam for the two side-effecting steps: creating the AdFetcher and writing debug logs. The
     * public constructor supplies the real implementations.
     */
    public interface IDependencies {
        AdFetcher createFetcher(String g, String u, int w, int h, ClientFactory f, AdFetcher.Callback cb);
        void logD(String tag, String fmt, Object... args);
    }

    private final String groupId;
    private final String unitId;
    private final String pricePoint;

    private final Listener listener;
    private final ClientFactory clientFactory;
    private final CreativeCache cache;
    private final AdIdClient adIdClient;
    private final IDependencies deps;

    /**
     * Null until a fetch succeeds; each later success replaces it with a new optimizer.
     */
    private BidLiftBannerOptimizer optimizer;

    public BidLiftBannerStarter(
            String groupId,
            String unitId,
            String pricePoint,
            Listener listener
    ) {
        // Default wiring: shared CreativeCache, a new ClientFactory and AdIdClient, and real
        // AdFetcher and LorlevikInternalLog.
        this(groupId, unitId, pricePoint, listener,
                new ClientFactory(new CampaignResource()), CreativeCache.getInstance(), new AdIdClient(),
                new IDependencies() {
                    @Override
                    public AdFetcher createFetcher(String g, String u, int w, int h, ClientFactory f, AdFetcher.Callback cb) {
                        return new AdFetcher(g, u, w, h, f, cb);
                    }

                    @Override
                    public void logD(String tag, String fmt, Object... args) {
                        LorlevikInternalLog.d(tag, fmt, args);
                    }
                });
    }

    BidLiftBannerStarter(String groupId,
                         String unitId,
                         String pricePoint,
                         Listener listener,
                         ClientFactory clientFactory,
                         CreativeCache cache,
                         AdIdClient adIdClient,
                         IDependencies deps) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.pricePoint = pricePoint;
        this.listener = listener;
        this.clientFactory = clientFactory;
        this.cache = cache;
        this.adIdClient = adIdClient;
        this.deps = deps;
    }

    /**
     * Second stage, run from the AdIdClient callback with the width, height and context captured
     * by request.
     */
    private void onAdIdResult(final int width, final int height, final Context context, AdIdClient.Result result) {
        AdFetcher.Callback fetchResultListener = new AdFetcher.Callback() {
            @Override
            public void onSucceeded(Creative creative) {
                // The creative is written to the cache before the optimizer is created, because
                // the optimizer's request reads it back from CreativeCache rather than taking it
                // as an argument.
                cache.put(groupId, unitId, creative);

                // Forwards optimizer events to the caller's listener unchanged. Only a successful
                // load is logged here.
                BidLiftBannerOptimizer.Listener optimizerListener = new BidLiftBannerOptimizer.Listener() {
                    @Override
                    public void onLoaded(LorlevikAdView adView) {
                        deps.logD(TAG, "success ad load");
                        listener.onLoaded(adView);
                    }

                    @Override
                    public void onFailedToLoad(LorlevikErrorCode errorCode) {
                        listener.onFailedToLoad(errorCode);
                    }

                    @Override
                    public void onLeftApplication() {
                        listener.onLeftApplication();
                    }
                };

                // The optimizer is built with the public constructor, so it reads from
                // CreativeCache.getInstance(), not from this object's cache field.
                optimizer = new BidLiftBannerOptimizer(groupId, unitId, pricePoint, optimizerListener);
                optimizer.request(width, height, context);
            }

            @Override
            public void onFailed(LorlevikErrorCode errorCode) {
                listener.onFailedToLoad(errorCode);
            }
        };

        // The fetcher gets the same size and client factory. Its result arrives through
        // fetchResultListener above.
        AdFetcher fetcher = deps.createFetcher(groupId, unitId, width, height, clientFactory, fetchResultListener);
        fetcher.fetch(context, result);
    }

    /**
     * Returns null before the first successful fetch, and also whenever the optimizer has no live
     * view.
     */
    public LorlevikAdView getAdView() {
        if (optimizer == null) {
            return null;
        }
        return optimizer.getAdView();
    }

    public void request(final int width, final int height, final Context context, LorlevikAdRequestTargeting targeting) {
        deps.logD(TAG, "request g: %s, u: %s, size: %sx%s", groupId, unitId, width, height);

        // Child-directed requests fail with NO_ADS_FOR_CHILD_USERS before any advertising id load
        // or network fetch.
        if (ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs())) {
            deps.logD(TAG, "childDirectedTreatmentRequired is true");
            listener.onFailedToLoad(LorlevikErrorCode.NO_ADS_FOR_CHILD_USERS);
            return;
        }

        // The size and context are final so the callback can pass them on to onAdIdResult.
        adIdClient.load(context, targeting, new AdIdClient.Callback() {
            @Override
            public void onResult(AdIdClient.Result result) {
                onAdIdResult(width, height, context, result);
            }
        });
    }

    /**
     * Before any successful fetch there is no optimizer, so this does nothing.
     */
    public void unloadAd() {
        if (optimizer != null) {
            optimizer.unloadAd();
        }
    }
}
