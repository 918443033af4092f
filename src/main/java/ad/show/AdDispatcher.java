/*
 * Turns a request for an ad at a reward source into either a prepared download request or an error
 * delivered to an AdDispatchListener. requestAds first fetches the campaign goal, and all later
 * work is posted to a main-looper Handler, so dispatching, win-ad checks and error handling run
 * one at a time on the main thread. When placement settings enable server bidding, the ranked ads
 * go to a loader on a background thread, and the returned win ads are checked back on the main
 * thread. Otherwise one ad is picked locally by a random weighted choice among eligible ads that
 * load from the cache. Errors pass through handleNoAd, which may start a configuration refresh.
 */
package ad.show;

import bidding.ErrorCallback;
import bidding.ShowInformation;
import bidding.WinAdsCallback;

import android.os.Handler;
import android.os.Looper;

import common.Outcome;

import config.AdConfig;
import config.AdConfigHolder;

import core.AdCache;
import core.AdInfo;
import core.AdSettingsProvider;
import core.AdSource;
import core.AdViewCallback;
import core.CachedAd;
import core.CampaignRallyGoal;
import core.DownloadRequest;
import core.RallyRewardSource;

import creative.AdAssets;

import data.AdMetadata;
import data.ResourceInfo;
import data.ResourcePriority;

import fetch.FetchExecutor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import loader.AdChecker;
import loader.AdLoadTask;
import loader.AdLoader;
import loader.AdRanker;
import loader.AdRefreshManager;
import loader.AdScore;
import loader.AdSlot;
import loader.DetailedError;
import loader.ErrorCode;
import loader.RankedAd;
import loader.RefreshTask;

import params.RequestParams;

import placement.CacheConfig;
import placement.PlacementSettings;

import types.AdStatus;
import types.AdType;
import types.ShowInformationTypes;

public final class AdDispatcher {
    private static final String TAG = AdDispatcher.class.toString();

    /**
     * Posts to the main looper; each post* method runs its work here, which is how callbacks from
     * the bidding thread and the goal fetch get back onto one thread.
     */
    public final Handler handler;
    public final AdInfo requestManager;
    public final AdChecker adChecker;
    public final AdCache adCache;
    public final AdLoader adLoader;
    /**
     * Supplies the random source and the cache objects, which only the non-bidding path uses.
     */
    public final DispatchContext dispatchContext;
    public final AdRefreshManager adManager;
    public final AdSource adSource;

    /**
     * Create an AdDispatcher
     */
    public AdDispatcher(AdInfo requestManager,
                        AdChecker adChecker,
                        AdCache adCache,
                        AdLoader adLoader,
                        DispatchContext dispatchContext,
                        AdRefreshManager adManager,
                        AdSource adSource) {
        handler = new Handler(Looper.getMainLooper());
        this.requestManager = requestManager;
        this.adChecker = adChecker;
        this.adCache = adCache;
        this.adLoader = adLoader;
        this.dispatchContext = dispatchContext;
        this.adManager = adManager;
        this.adSource = adSource;
    }

    /**
     * Error callback for the goal fetch in requestAds; it re-posts so that handleNoAd runs on the
     * main thread.
     */
    private void reportError(AdDispatchListener listener, DetailedError error) {
        this.postError(error, listener);
    }

    /**
     * Runs on the main thread through postDispatch. It scores every ad the current ranker knows
     * for this placement, then either hands the scores to the bidding loader or picks one ad
     * locally. On the local path the listener hears back once, either directly or through
     * postError.
     */
    private void dispatchRequest(AdViewCallback adViewCallback,
                                         CampaignRallyGoal goal,
                                         AdDispatchListener listener,
                                         RequestParams requestParams) {

        // Native view requests are refused up front with error H3 when the placement has native
        // disabled, and nothing is scored.
        if (adViewCallback == AdViewCallback.NATIVE && !goal.settings.nativeEnabled) {
            postError(new DetailedError(ErrorCode.H3), listener);
            return;
        }

        AdInfo requestManager = this.requestManager;

        // One timestamp serves every availability, expiry and last-shown check of this request,
        // and it travels in the AdSettingsProvider so the bidding check later uses the same
        // instant.
        long requestTime = System.currentTimeMillis();

        AdConfigHolder configHolder = requestManager.configHolder;
        AdConfig adConfig;
        // The config reference is read under its lock, so the whole ranking uses one snapshot even
        // if the config is replaced meanwhile.
        synchronized (configHolder.lock) {
            adConfig = configHolder.config;
        }
        AdRanker ranker = adConfig.ranker;
        DispatchContext dispatchContext = this.dispatchContext;

        RallyRewardSource rewardSource = goal.rewardSource;

        FetchExecutor executor = requestManager.executor;
        List<AdMetadata> ads = ranker.ads;
        ArrayList<RankedAd> ranked = new ArrayList<>();

        for (AdMetadata winAd: ads) {
            // An ad with no recorded display time counts as 0.
            Long winAdMapValue = ranker.displayTimes.get(winAd.resource);
            long previouslyDisplayingTimeInSecond = winAdMapValue != null ? winAdMapValue.longValue() : 0L;

            int scoreLimit;
            ResourceInfo resourceInfo = winAd.resource;
            // With no priority list for this placement, every ad gets 1. With a list, an ad gets
            // the weight of its first matching resource entry, or 0 if it is not listed; for
            // example, the list [A:5, B:2] gives A 5, B 2 and C 0.
            if (ranker.priorities == null || ranker.priorities.get(rewardSource.placementId) == null) {
                scoreLimit = 1;
            } else {
                scoreLimit = 0;
                List<ResourcePriority> resourceOfPrioritySets = (List) ranker.priorities.get(rewardSource.placementId);
                Iterator iterator = resourceOfPrioritySets.iterator();

                while (iterator.hasNext()) {
                    ResourcePriority rOPS = (ResourcePriority) iterator.next();
                    if (rOPS.resource.equals(resourceInfo)) {
                        scoreLimit = rOPS.weight;
                        break;
                    }
                }
            }

            AdScore score = AdRanker.score(winAd, executor);

            String placementId = rewardSource.placementId;
            int winPriority = score.level;

            boolean loadable;

            // An ad is loadable when it is available at the request time, is not a play-mode-1
            // movie unless its score level is 4, and has the asset its view type needs; view types
            // past the fourth ordinal are never loadable.
            if (!AdChecker.isAvailable(winAd, requestTime)) {
                loadable = false;
            } else if (winAd.type == AdType.MOVIE && winAd.playMode == 1 && winPriority != 4) {
                loadable = false;
            } else {
                loadable = false;
                AdAssets assets = AdMetadata.assetsFor(winAd, placementId);
                if (assets != null) {
                    // The first two view types need the standard asset, the next two the overlay asset
                    int ordinal = adViewCallback.ordinal();
                    if (ordinal == 0 || ordinal == 1) {
                        loadable = assets.standardAsset != null;
                    } else if (ordinal == 2 || ordinal == 3) {
                        loadable = assets.overlayAsset != null;
                    }
                }
            }

            // Every ad is kept, loadable or not, because the bidding check later looks up cached
            // win ads in this list by id.
            ranked.add(new RankedAd(score, previouslyDisplayingTimeInSecond, scoreLimit, loadable));
        }

        PlacementSettings settings = goal.settings;
        // Bundles everything the later steps need, including the ranked list and the request time,
        // so the bidding callbacks can work without this method's locals.
        AdSettingsProvider
                request = new AdSettingsProvider(goal.rewardSource, adViewCallback, goal.campaign, settings, ranked, requestParams, requestTime);

        // Bidding path: results come back through deliverAds and errors through reportFailure, and
        // both re-post to the main thread before touching the listener.
        if (settings.serverBidding) {
            // Load the win ads on a background thread
            WinAdsCallback onAds = winAds -> deliverAds(request, listener, winAds);
            ErrorCallback onError = error -> reportFailure(listener, error);
            new Thread(new AdLoadTask(adLoader, request, onError, onAds)).start();
        } else {
            Outcome result;

            // nextDouble is in [0,1), so a suppressionRate of 0 never suppresses, 1 always does,
            // and 0.25 suppresses about one request in four.
            if (!(dispatchContext.random.nextDouble() < settings.suppressionRate)) {
                ArrayList<RankedAd> eligible = new ArrayList<>();

                // An ad is eligible when its view type's asset exists, it has not expired, and the
                // placement is not excluded and is allowed (a null allowed list allows all). It
                // also needs a positive weight, a score level of 3 or 4, and a last-shown time no
                // later than the request time. The loadable flag and the movie rule from above are
                // not consulted here.
                for (RankedAd r : ranked) {
                    String placementId = rewardSource.placementId;
                    AdViewCallback viewType = request.viewType;
                    long checkTime = request.requestTime;
                    AdMetadata ad = r.score.ad;

                    boolean assetsMatch = false;
                    AdAssets assets = AdMetadata.assetsFor(ad, placementId);
                    if (assets != null) {
                        int ordinal = viewType.ordinal();
                        if (ordinal == 0 || ordinal == 1) {
                            assetsMatch = assets.standardAsset != null;
                        } else if (ordinal == 2 || ordinal == 3) {
                            assetsMatch = assets.overlayAsset != null;
                        }
                    }

                    boolean isEligible = false;
                    if (assetsMatch && ad.expiresAt >= checkTime) {
                        List<String> statuses = ad.excludedPlacements;
                        if (statuses == null || !statuses.contains(placementId)) {
                            statuses = ad.allowedPlacements;
                            if ((statuses == null || statuses.contains(placementId)) && r.weight > 0) {
                                int level = r.score.level;
                                isEligible = (level == 4 || level == 3) && r.lastShownAt <= checkTime;
                            }
                        }
                    }

                    if (isEligible) {
                        eligible.add(r);
                    }
                }

                CachedAd tryToSelect = null;

                // Pick ads by weight until one of them can be loaded from the cache
                while (!eligible.isEmpty()) {
                    // offsets[i] holds the sum of the weights before entry i, so entry i owns the
                    // interval [offsets[i], offsets[i] + weight).
                    double[] offsets = new double[eligible.size()];
                    int i = 0;

                    double weight;
                    RankedAd r;
                    for (weight = 0.0D; i < eligible.size(); ++i) {
                        r = eligible.get(i);
                        offsets[i] = weight;
                        weight += (double) r.weight;
                    }

                    int idx = 0;
                    // Example: weights 2, 3 and 5 give offsets 0, 2 and 5 with a total of 10. A
                    // draw of 0.6 maps to 6, which fails the tests at indexes 0 and 1, so the scan
                    // ends on index 2.
                    double randomValue = dispatchContext.random.nextDouble() * weight;

                    // The last entry is never tested; any value not placed earlier falls to it.
                    for (int lastIndex = eligible.size() - 1; idx < lastIndex; ++idx) {
                        if (offsets[idx] <= randomValue && randomValue < offsets[idx + 1]) {
                            break;
                        }
                    }

                    // Removing the pick means each eligible ad is tried at most once, so the loop
                    // ends when a cache load succeeds or the list runs out.
                    RankedAd rankedAd = eligible.remove(idx);

                    CachedAd cachedAd = dispatchContext.adLoader.load(rankedAd.score.ad);
                    if (cachedAd != null) {
                        tryToSelect = cachedAd;
                        break;
                    }
                }

                if (tryToSelect != null) {
                    result = Outcome.success(tryToSelect);
                } else {
                    // The slot's last error is taken and cleared under its lock, so a stored error
                    // is reported once; without one the failure is NO_CACHED_AD.
                    AdSlot adCache = dispatchContext.adCache;

                    DetailedError error;
                    synchronized (adCache.lock) {
                        error = adCache.lastError;
                        adCache.lastError = null;
                    }

                    if (error == null) {
                        error = new DetailedError(ErrorCode.NO_CACHED_AD);
                    }

                    result = Outcome.failure(error);
                }
            } else {
                result = Outcome.failure(new DetailedError(ErrorCode.SUPPRESSED));
            }

            // Success calls the listener directly, since this already runs on the main thread. A
            // prepare failure also goes straight to onAdFailed and so skips handleNoAd, while
            // selection failures pass through postError.
            if (result.isSuccess) {
                CachedAd cachedAd = (CachedAd) result.value;
                Outcome requestResult = requestManager.prepare(cachedAd, request.rewardSource, request.campaign, request.settings, request.viewType);
                if (!requestResult.isSuccess) {
                    listener.onAdFailed(requestResult.error);
                } else {
                    listener.onAdLoaded((DownloadRequest) requestResult.value);
                }
            } else {
                postError(result.error, listener);
            }
        }
    }

    /**
     * Deliver the win ads to the main thread for checking
     */
    private void deliverAds(AdSettingsProvider request, AdDispatchListener listener, List ads) {
        this.postCheckWinAds(ads, request, listener);
    }

    /**
     * Runs on the main thread and walks the win ads in order. The first win ad that passes its
     * check and loads from the cache ends the call with one listener callback, whether prepare
     * succeeds or fails. Each other failure only replaces lastError, so after the loop the last
     * failure is reported, or WIN_AD_LIST_EMPTY if the list was empty.
     */
    private void checkWinAds(List winAds, AdSettingsProvider request, AdDispatchListener listener) {
        DetailedError lastError = null;

        Outcome result;
        boolean b;
        for (Object obj: winAds) {
            ShowInformation information = (ShowInformation) obj;

            int type = ShowInformationTypes.ordinalOf(information.type);
            // 0: a fresh win ad, 1: a win ad that is already cached
            switch (type) {
                case 0:
                    // A fresh win ad is rechecked at the request time; unlike the ranking step, a
                    // play-mode-1 movie is rejected whatever its score level.
                    AdMetadata ad = information.ad;
                    b = false;
                    if (AdChecker.isAvailable(ad, request.requestTime)
                            && (ad.type != AdType.MOVIE || ad.playMode != 1)) {
                        AdAssets assets = AdMetadata.assetsFor(ad, request.rewardSource.placementId);
                        if (assets != null) {
                            int ordinal = request.viewType.ordinal();
                            if (ordinal == 0 || ordinal == 1) {
                                b = assets.standardAsset != null;
                            } else if (ordinal == 2 || ordinal == 3) {
                                b = assets.overlayAsset != null;
                            }
                        }
                    }
                    if (b) {
                        result = Outcome.success(information.ad);
                    } else {
                        result = Outcome.failure(new DetailedError(ErrorCode.AD_CHECK_ERROR_LAST_FRESH_WIN_AD_NOT_LOADABLE));
                    }
                    break;
                case 1:
                    // A cached win ad is matched by id against the ads ranked in dispatchRequest
                    // and reuses the loadable flag computed there; the first id match wins.
                    String winAdId = information.adId;
                    Iterator iterator = request.rankedAds.iterator();
                    RankedAd requestedCachedAd = null;
                    while (iterator.hasNext()) {
                        RankedAd rankedAd = (RankedAd) iterator.next();
                        if (winAdId.equals(rankedAd.score.ad.id)) {
                            requestedCachedAd = rankedAd;
                            break;
                        }
                    }
                    if (requestedCachedAd == null) {
                        result = Outcome.failure(new DetailedError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_NOT_FOUND));
                    } else if (requestedCachedAd.loadable) {
                        result = Outcome.success(requestedCachedAd.score.ad);
                    } else {
                        result = Outcome.failure(new DetailedError(ErrorCode.AD_CHECK_ERROR_SELECTED_CACHED_AD_CANNOT_BE_LOADED));
                    }
                    break;
                default:
                    // This is thrown inside the posted main-thread task and is not reported to the
                    // listener.
                    throw new RuntimeException("Unknown ShowInformationType!");
            }

            if (result.isSuccess) {
                // A null load records EXCEED_NUM_MAX_LOAD and moves on to the next win ad.
                CachedAd cachedAd = this.adCache.load((AdMetadata) result.value);
                if (cachedAd == null) {
                    lastError = new DetailedError(ErrorCode.AD_CHECK_ERROR_LAST_CACHED_WIN_AD_EXCEED_NUM_MAX_LOAD);
                } else {
                    Outcome requestResult = this.requestManager.prepare(cachedAd, request.rewardSource, request.campaign, request.settings, request.viewType);
                    if (requestResult.isSuccess) {
                        listener.onAdLoaded((DownloadRequest) requestResult.value);
                        return;
                    }

                    listener.onAdFailed(requestResult.error);
                    return;
                }
            } else {
                lastError = result.error;
            }
        }

        if (lastError != null) {
            this.postError(lastError, listener);
        } else {
            this.postError(new DetailedError(ErrorCode.AD_CHECK_ERROR_WIN_AD_LIST_EMPTY), listener);
        }
    }

    /**
     * Error callback of the bidding task; like reportError, it only re-posts.
     */
    private void reportFailure(AdDispatchListener listener, DetailedError error) {
        this.postError(error, listener);
    }

    /**
     * Schedule a refresh when no ad is available and the cached configuration
     * has expired, then notify the listener of the failure.
     * @param error the error to inspect
     * @param listener the listener to notify
     */
    private void handleNoAd(DetailedError error, AdDispatchListener listener) {
        AdRefreshManager adManager = this.adManager;

        // Only NO_AD errors can trigger a refresh; all other errors go straight to the listener.
        if (error.status() == AdStatus.NO_AD) {
            long currentTime = System.currentTimeMillis();

            boolean startRefresh = false;
            synchronized (adManager.lock) {
                AdConfig adConfig = adManager.config;
                CacheConfig cacheConfig = adConfig.cacheConfig;
                // Example: with no cache config the interval is 30 minutes (1,800,000 ms), so a
                // config updated 40 minutes ago is stale and starts a refresh, while one updated
                // 10 minutes ago does not.
                long cacheExpiredInterval = cacheConfig != null ? cacheConfig.expiryInterval : TimeUnit.MINUTES.toMillis(30);

                // Setting refreshing inside the lock lets only one caller claim the refresh while
                // the flag stays set; the task is submitted after the lock is released.
                if (!adManager.refreshing && currentTime - adConfig.updatedAt >= cacheExpiredInterval) {
                    adManager.refreshing = true;
                    startRefresh = true;
                }
            }

            if (startRefresh) {
                adManager.executor.submit(new RefreshTask(adManager.context, adManager.client, adManager.configHolder, adManager.storage, adManager.checker, adManager.fetcher, adManager.tracker, 4, adManager));
            }
        }

        listener.onAdFailed(error);
    }

    public final void requestAds(RallyRewardSource source,
                                 AdViewCallback viewId,
                                 RequestParams requestParams,
                                 AdDispatchListener listener) {
        // The goal fetch receives a success callback, the value 10000 and an error callback, and
        // either outcome is re-posted to the main thread.
        adSource.fetchGoal(source, (rallyGoal) -> forwardRequest(viewId, requestParams, listener, rallyGoal),
                10000L, (error) -> reportError(listener, error));
    }

    private void forwardRequest(AdViewCallback viewType,
                                RequestParams requestParams,
                                AdDispatchListener listener,
                                CampaignRallyGoal goal) {
        // Success callback of the goal fetch; it moves dispatch onto the main thread.
        postDispatch(viewType, goal, listener, requestParams);
    }

    /**
     * Every error the dispatcher reports, except prepare failures, reaches the listener through
     * this method and handleNoAd.
     */
    public final void postError(DetailedError error, AdDispatchListener listener) {
        handler.post(() -> {
           handleNoAd(error, listener);
        });
    }

    public final void postDispatch(AdViewCallback viewType,
                                   CampaignRallyGoal goal,
                                   AdDispatchListener listener,
                                   RequestParams params) {
        handler.post(() -> {
            dispatchRequest(viewType, goal, listener, params);
        });
    }

    /**
     * Hands the bidding thread's win ads over to the main thread.
     */
    public final void postCheckWinAds(List ads, AdSettingsProvider settings, AdDispatchListener listener) {
        handler.post(() -> {
            checkWinAds(ads, settings, listener);
        });
    }
}
