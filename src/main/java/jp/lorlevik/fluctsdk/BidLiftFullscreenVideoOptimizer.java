/*
 * Loads and shows a rewarded fullscreen video from a creative already held in a
 * VideoCreativeCache. load looks up the cache entry by group, unit and price point, and keeps its
 * ad info. It then builds an AdapterManager with this object as callback and loads the entry's
 * markup. The AdapterManager's callbacks are logged and forwarded to the Listener without their
 * group and unit ids. show needs an Activity. Without one, it records a FAILED_PLAY log event and
 * reports WRONG_CONFIGURATION; with one, it passes the Activity to the AdapterManager and shows.
 * load must succeed before show, or show does nothing.
 */
package jp.lorlevik.fluctsdk;

import android.app.Activity;
import android.content.Context;

import jp.lorlevik.fluctsdk.internal.obfuscated.AdapterCreator;
import jp.lorlevik.fluctsdk.internal.obfuscated.AdapterEnvironment;
import jp.lorlevik.fluctsdk.internal.obfuscated.AdapterManager;
import jp.lorlevik.fluctsdk.internal.obfuscated.VideoCreativeCache;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LatencyManager;
import jp.lorlevik.fluctsdk.shared.logevent.LogEvent;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;

public class BidLiftFullscreenVideoOptimizer implements AdapterManager.Callback {

    public interface Listener {
        void onLoaded();
        void onClicked();
        void onShouldReward();
        void onFailedToPlay(String failReason, LorlevikErrorCode errorCode);
        void onFailedToLoad(String failReason, LorlevikErrorCode errorCode);
        void onStarted();
        void onOpened();
        void onClosed();
    }

    private static final String TAG = BidLiftFullscreenVideoOptimizer.class.getSimpleName();
    /**
     * Every log event built here is tagged as rewarded, whatever ad is being shown.
     */
    private static final FullscreenVideoLogEventBuilder.EndpointType ENDPOINT_TYPE =
            FullscreenVideoLogEventBuilder.EndpointType.REWARDED;

    private final String groupId;
    private final String unitId;
    private final String pricePoint;

    private final Listener listener;
    private final VideoCreativeCache creativeCache;
    private final FullscreenVideoSettings settings;
    private final LogEventRecorder logEventRecorder;
    private final LogEventDataProvider dataProvider;

    /**
     * Null until load finds a cache entry. Each successful load replaces it with a new manager.
     */
    private AdapterManager adapterManager;
    /**
     * Kept from the last cache entry so that show's failure event can carry it. It stays null if
     * load never found an entry.
     */
    private AdvertisingInfo adInfo;

    public BidLiftFullscreenVideoOptimizer(
            String groupId,
            String unitId,
            String pricePoint,
            Listener listener,
            FullscreenVideoSettings settings,
            Context context) {
        // Both the recorder and the data provider come from getInstance(context), and the cache is
        // created around those same objects and the settings.
        this(groupId, unitId, pricePoint, listener, settings,
                VideoCreativeCache.create(LogEventRecorder.getInstance(context), LogEventDataProvider.getInstance(context), settings),
                LogEventDataProvider.getInstance(context),
                LogEventRecorder.getInstance(context));
    }

    private BidLiftFullscreenVideoOptimizer(
            String groupId,
            String unitId,
            String pricePoint,
            Listener listener,
            FullscreenVideoSettings settings,
            VideoCreativeCache creativeCache,
            LogEventDataProvider dataProvider,
            LogEventRecorder logEventRecorder) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.pricePoint = pricePoint;
        this.listener = listener;
        this.settings = settings;
        this.creativeCache = creativeCache;
        this.dataProvider = dataProvider;
        this.logEventRecorder = logEventRecorder;
    }

    /**
     * Builds a log event with this unit's media id, the shared data provider and latency manager,
     * and a free-text reason.
     */
    private FullscreenVideoLogEventBuilder getNewDefaultBuilder(
            FullscreenVideoLogEventBuilder.Event event,
            AdvertisingInfo adInfo,
            String extraInfo) {
        FullscreenVideoLogEventBuilder b =
                new FullscreenVideoLogEventBuilder(ENDPOINT_TYPE, event)
                        .setMediaId(new MediaId(groupId, unitId))
                        .setDataProvider(dataProvider)
                        .setLatencyManager(LatencyManager.getInstance())
                        .setExtraInfo(extraInfo);

        // Ad info is attached only when it is known, so an event from show before a successful
        // load has none.
        if (adInfo != null) {
            b.setAdInfo(adInfo);
        }
        return b;
    }

    public boolean isAdLoaded() {
        // False before a successful cache lookup in load. After that, it depends on the manager's
        // own state.
        return adapterManager != null && adapterManager.isLoaded();
    }

    public void load(Activity activity, LorlevikAdRequestTargeting targeting) {
        LorlevikInternalLog.d(TAG, "load g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);

        VideoCreativeCache.Entry entry = creativeCache.get(groupId, unitId, pricePoint);
        // A cache miss reports NO_ADS and leaves adapterManager and adInfo as they were.
        if (entry == null) {
            listener.onFailedToLoad("no ad", LorlevikErrorCode.NO_ADS);
            return;
        }

        adInfo = entry.getAdInfo();

        // The data provider and recorder are fetched again from the activity's application
        // context, instead of reusing the ones given to the constructor.
        adapterManager = new AdapterManager(
                groupId,
                unitId,
                settings,
                targeting,
                LogEventDataProvider.getInstance(activity.getApplicationContext()),
                LogEventRecorder.getInstance(activity.getApplicationContext()),
                entry.getAdInfo(),
                this,
                new AdapterCreator(),
                new AdapterEnvironment());
        // The activity is set before loadAd, so loading already has it.
        adapterManager.setActivity(activity);

        // Loads the entry's markup with the manager, which answers through the callback methods
        // below.
        adapterManager.loadAd(entry.getMarkup());
    }

    // AdapterManager's callback methods
    @Override
    public void onClicked(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onClicked g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onClicked();
    }

    @Override
    public void onClosed(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onClosed g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onClosed();
    }

    @Override
    public void onFailedToLoad(String groupId, String unitId, LorlevikErrorCode errorCode) {
        LorlevikInternalLog.d(TAG, "onFailedToLoad g: %s, u: %s, pp: %s, ec: %s", groupId, unitId, pricePoint, errorCode);
        // The reason string adds the error code to a fixed prefix, and the same code is passed on
        // separately.
        listener.onFailedToLoad("Failed to load with error code :" + errorCode, errorCode);
    }

    @Override
    public void onFailedToPlay(String groupId, String unitId, LorlevikErrorCode errorCode) {
        LorlevikInternalLog.d(TAG, "onFailedToPlay g: %s, u: %s, pp: %s, ec: %s", groupId, unitId, pricePoint, errorCode);
        listener.onFailedToPlay("Failed to play with error code : " + errorCode, errorCode);
    }

    @Override
    public void onLoaded(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onLoaded g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onLoaded();
    }

    @Override
    public void onOpened(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onOpened g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onOpened();
    }

    @Override
    public void onShouldReward(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onShouldReward g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onShouldReward();
    }

    @Override
    public void onStarted(String groupId, String unitId) {
        LorlevikInternalLog.d(TAG, "onStarted g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        listener.onStarted();
    }

    public void show(Context context) {
        LorlevikInternalLog.d(TAG, "show g: %s, u: %s, pp: %s", groupId, unitId, pricePoint);
        // Only an Activity can show the ad. Any other context records the failure event and
        // reports WRONG_CONFIGURATION without touching the manager.
        if (!(context instanceof Activity)) {
            LogEvent logEvent = getNewDefaultBuilder(FullscreenVideoLogEventBuilder.Event.FAILED_PLAY, adInfo, "Passed context is not activity").build();
            logEventRecorder.addEvent(logEvent);
            listener.onFailedToPlay("Activity is required to show ads", LorlevikErrorCode.WRONG_CONFIGURATION);
            return;
        }
        // With no successful load, adapterManager is null and show returns without calling any
        // listener method.
        if (adapterManager != null) {
            // The activity is set again, because show may be called from a different activity than
            // the one given to load.
            adapterManager.setActivity((Activity) context);
            adapterManager.show();
        }
    }
}
