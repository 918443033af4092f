/*
 * Loads a fullscreen video ad through a fixed chain of asynchronous steps, then shows it in a
 * separate activity. load checks child-directed targeting and the "xml" entry, starts watching the
 * loading activity and requests an advertising ID. The ID callback starts VAST parsing, and the
 * parse callback starts the OM SDK session initializer. The initializer's result selects and
 * downloads a media file, whose download prepares an ExoPlayer, and the player's load completion
 * fills AssetHolder and reports loaded. Failures before loading reach onFailedToLoad; failures
 * while playing reach onFailedToPlay and tear down player and session, after which every callback
 * returns early on isDestroyed.
 */
package jp.lorlevik.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.FileDataSource;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import jp.lorlevik.fluctsdk.ChildDirectedConfigs;
import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikErrorCode;
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoCustomEvent;
import jp.lorlevik.fluctsdk.fullscreenads.internal.AssetHolder;
import jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity;
import jp.lorlevik.fluctsdk.fullscreenads.internal.FullscreenAdRegistry;
import jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.OmSdkErrorSource;
import jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.OmSdkSession;
import jp.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.OmSdkSessionInitializer;
import jp.lorlevik.fluctsdk.shared.ActivityStatusObserver;
import jp.lorlevik.fluctsdk.shared.AdNetwork;
import jp.lorlevik.fluctsdk.shared.AdnetworkCreativeParseException;
import jp.lorlevik.fluctsdk.shared.AdnetworkStatus;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.LogWriter;
import jp.lorlevik.fluctsdk.shared.LogWriterImpl;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.PKV;
import jp.lorlevik.fluctsdk.shared.adid.AdIdClient;
import jp.lorlevik.fluctsdk.shared.fragment.ActivityWrapper;
import jp.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.io.CacheService;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;
import jp.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.network.VideoDownloader;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.Utils;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import jp.lorlevik.fluctsdk.shared.vast.VastParser;
import jp.lorlevik.fluctsdk.shared.vast.models.VastMediaFile;
import jp.lorlevik.fluctsdk.shared.vast.utils.VastMediaFileSelector;

/**
 * This is a lorlevik fullscreen video custom event. It loads a VAST ad, prepares the video for
 * playback, and relays events from the fullscreen activity to the listener. Subclasses decide only
 * whether the video is skippable.
 */
public abstract class LorlevikFullscreenVideoBase extends LorlevikRewardedVideoCustomEvent {

    /**
     * Keys read from the info map by the constructor; group_id and unit_id must be present, while
     * p, k and v are optional and PKV receives whatever Map.get returns for them.
     */
    private static final String KEY_GROUP_ID = "group_id";
    private static final String KEY_UNIT_ID = "unit_id";
    private static final String KEY_P = "p";
    private static final String KEY_K = "k";
    private static final String KEY_V = "v";

    /**
     * Returned by getName and set as the adnetwork name on VAST parse error log events.
     */
    public static final String NAME = "lorlevik";
    /**
     * Every log event built here is tagged as a rewarded endpoint, whichever subclass is in use.
     */
    private static final FullscreenVideoLogEventBuilder.EndpointType ENDPOINT_TYPE =
            FullscreenVideoLogEventBuilder.EndpointType.REWARDED;

    /**
     * Package-private adnetwork error code that show passes to onFailedToPlay when the activity it
     * is given is already paused.
     */
    static final String ADNW_ERROR_ACTIVITY_ALREADY_PAUSED = "ACTIVITY_ALREADY_PAUSED";

    /**
     * Adnetwork error codes given to onFailedToLoad: NO_XML when load's info lacks the "xml" key,
     * FAILED_DOWNLOAD_VIDEO when the video downloader reports failure.
     */
    private static final String ADNW_ERROR_NO_XML = "NO_XML";
    private static final String ADNW_ERROR_FAILED_DOWNLOAD_VIDEO = "FAILED_DOWNLOAD_VIDEO";

    private final Context applicationContext;
    private final CacheService cacheService;
    private final VastParser vastParser;
    /**
     * Hooks for creating platform and player objects; the public constructor supplies the real
     * implementations, and the package-private constructor accepts any others.
     */
    private final IDependencies deps;

    /** nullable */
    private AdvertisingInfo advertisingInfo;
    /**
     * Built from the optional p, k and v entries; attached to parse error log events and handed to
     * AssetHolder.
     */
    private final PKV pkv;
    private final String groupId;
    private final String unitId;
    private final VideoDownloader videoDownloader;
    private final AdEventTracker tracker;


    /**
     * Registry on which show subscribes eventBusSubscriber under groupId and unitId, so the
     * fullscreen activity's events reach this instance.
     */
    private final FullscreenAdRegistry eventBus;
    private final LogWriter logWriter;



    /**
     * Set by vastListener on a successful parse and null before that, so failure reports made
     * earlier carry a null ad in ExtraCreativeInfoLorlevik.
     */
    private VastAd vastAd;

    private AdIdClient adIdClient;

    // nullable
    SimpleExoPlayer simpleExoPlayer;

    // nullable omsdk は有り得るので
    OmSdkSession omSession;

    /**
     * Each method wraps one platform, player or session constructor, which lets the
     * package-private constructor swap them out without touching the loading logic.
     */
    public interface IDependencies {
        ActivityWrapper wrapActivity(Activity activity);
        Boolean getIsPausedByLifecycle(Activity activity);
        SimpleExoPlayer createExoPlayer(Context context);
        ProgressiveMediaSource.Factory getMediaSourceFactory();
        ActivityStatusObserver createActivityStatusObserver(Activity activity);
        OmSdkSessionInitializer createSessionInitializer(Context context, VastAd vastAd, AdEventTracker tracker, LogWriter logWriter, OmSdkSessionInitializer.Callback callback);
        Intent createActivityIntent(Context context, String groupId, String unitId);
    }

    // nullable
    private Map<String, String> info;

    /**
     * Relays fullscreen activity events to the listener, cast to the rewarded-video listener type.
     * Close and play failure go through outer methods that also destroy this instance.
     */
    private final FullscreenAdRegistry.FullscreenAdListener eventBusSubscriber = new FullscreenAdRegistry.FullscreenAdListener() {
        @Override
        public void onOpened() {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onOpened(LorlevikFullscreenVideoBase.this);
        }

        @Override
        public void onClosed() {
            // Goes through the outer onClosed so the listener hears of the close first and the
            // player and session are released afterwards.
            LorlevikFullscreenVideoBase.this.onClosed();
        }

        @Override
        public void onStarted() {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onStarted(LorlevikFullscreenVideoBase.this);
        }

        @Override
        public void onShouldReward() {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onShouledReward(LorlevikFullscreenVideoBase.this);
        }

        @Override
        public void onClicked() {
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClicked(LorlevikFullscreenVideoBase.this);
        }

        @Override
        public void onFailedToPlay(String adnwErrorCode, String creative) {
            // Play failures from the activity are reported as VIDEO_PLAY_FAILED with the creative
            // string wrapped as OM SDK info; the outer onFailedToPlay then destroys this instance.
            LorlevikFullscreenVideoBase.this.onFailedToPlay(LorlevikErrorCode.VIDEO_PLAY_FAILED, adnwErrorCode, new ExtraCreativeInfoLorlevik.OmsdkInfo(creative), null);
        }
    };

    /**
     * Set only by onDestroy and never reset. After it is set, load and show throw
     * IllegalStateException and each asynchronous callback returns without acting, so late results
     * from downloader, parser, session or player are dropped.
     */
    private boolean isDestroyed = false;

    // Packageprivate
    final VideoDownloader.Listener videoDownloaderListener = new VideoDownloader.Listener() {
        @Override
        public void onSuccess(String uriString) {
            // onVideoDownloadSucceeded checks isDestroyed itself, so this path needs no check of
            // its own.
            onVideoDownloadSucceeded(Uri.parse(uriString));
        }

        @Override
        public void onFailure(Exception exception) {
            if (isDestroyed) return;
            // ExtraCreativeInfo への対応は未だ
            onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, ADNW_ERROR_FAILED_DOWNLOAD_VIDEO, null, null);
        }
    };
    /**
     * Second asynchronous step, after the advertising ID. Success stores the ad and starts OM SDK
     * session initialization with omCallback; failure ends the load and records a parse error
     * event.
     */
    final VastParser.Listener vastListener = new VastParser.Listener() {

        @Override
        public void vastParserParsedSuccessfully(VastAd vastAd) {
            if (isDestroyed) return;
            LorlevikFullscreenVideoBase.this.vastAd = vastAd;

            OmSdkSessionInitializer initializer = deps.createSessionInitializer(applicationContext, vastAd, tracker, logWriter, omCallback);
            initializer.initialize();
        }

        @Override
        public void vastParserFailedToParse(VastAd vastAd, ErrorContainer container) {
            if (isDestroyed) return;
            // The adnetwork error code is the VAST error code's numeric value as text; a value of
            // 100, for example, becomes "100".
            onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, String.valueOf(container.errorCode.value), null, new ExtraCreativeInfoLorlevik.VastErrorInfo(container));
            sendVastParseErrorEvent(container);
        }
    };

    private VastMediaFileSelector vastMediaFileSelector;

    private LogEventRecorder logEventRecorder;

    private LogEventDataProvider logEventDataProvider;

    /**
     * Observer of the activity given to load. show uses it to judge whether that same activity is
     * paused, and it is stopped on a load failure and whenever show runs.
     */
    ActivityStatusObserver loadingActivity;

    /**
     * Builds the default collaborators: a new parser, downloader, cache, tracker and a
     * LogWriterImpl with null arguments, plus the shared registry, log recorder and data provider,
     * and a media file selector bound to the application context.
     */
    public LorlevikFullscreenVideoBase(Map<String, String> info,
                                    Activity activity,
                                    Boolean dontNeedON,
                                    Boolean personalDataRestricted,
                                    Listener listener,
                                    LorlevikAdRequestTargeting targeting,
                                    FullscreenVideoSettings settings) {
        this(info,
                activity,
                dontNeedON,
                personalDataRestricted,
                listener,
                targeting,
                settings,
                new VastParser(),
                new VideoDownloader(),
                new CacheService(activity.getApplicationContext()),
                FullscreenAdRegistry.getInstance(),
                new AdEventTracker(),
                new LogWriterImpl(null, null),
                new IDependencies() {
                    @Override
                    public ActivityWrapper wrapActivity(Activity activity) {
                        return ActivityWrapper.from(activity);
                    }

                    @Override
                    public Boolean getIsPausedByLifecycle(Activity activity) {
                        return ActivityStatusObserver.getIsPausedByLifecycle(activity);
                    }

                    @Override
                    public SimpleExoPlayer createExoPlayer(Context context) {
                        // Each call builds a new player with a default track selector; one player
                        // is created for each successful download.
                        return new SimpleExoPlayer.Builder(context)
                                .setTrackSelector(new DefaultTrackSelector(context))
                                .build();
                    }

                    @Override
                    public ProgressiveMediaSource.Factory getMediaSourceFactory() {
                        // Media is read through a file data source, so the URI given to
                        // onVideoDownloadSucceeded must name a local file, such as the one the
                        // downloader reports.
                        return new ProgressiveMediaSource.Factory(new FileDataSource.Factory());
                    }

                    @Override
                    public ActivityStatusObserver createActivityStatusObserver(Activity activity) {
                        return new ActivityStatusObserver(wrapActivity(activity));
                    }

                    @Override
                    public OmSdkSessionInitializer createSessionInitializer(Context context, VastAd vastAd, AdEventTracker tracker, LogWriter logWriter, OmSdkSessionInitializer.Callback callback) {
                        return new OmSdkSessionInitializer(context, vastAd, tracker, logWriter, callback);
                    }

                    @Override
                    public Intent createActivityIntent(Context context, String groupId, String unitId) {
                        return LorlevikFullscreenVideoActivity.createIntent(context, groupId, unitId);
                    }
                },
                new AdIdClient(),
                LogEventRecorder.getInstance(activity.getApplicationContext()),
                LogEventDataProvider.getInstance(activity.getApplicationContext()),
                new VastMediaFileSelector(activity.getApplicationContext()));
    }

    /**
     * Takes every collaborator as an argument. It keeps only the application context, never the
     * activity itself, and throws AdnetworkCreativeParseException with WRONG_CONFIGURATION when
     * info lacks group_id or unit_id.
     */
    LorlevikFullscreenVideoBase(Map<String, String> info,
                             Activity activity,
                             Boolean dontNeedON,
                             Boolean personalDataRestricted,
                             Listener listener,
                             LorlevikAdRequestTargeting targeting,
                             FullscreenVideoSettings settings,
                             VastParser vastParser,
                             VideoDownloader videoDownloader,
                             CacheService cacheService,
                             FullscreenAdRegistry eventBus,
                             AdEventTracker tracker,
                             LogWriter logWriter,
                             IDependencies deps,
                             AdIdClient adIdClient,
                             LogEventRecorder logEventRecorder,
                             LogEventDataProvider logEventDataProvider,
                             VastMediaFileSelector vastMediaFileSelector) {

        super(info, dontNeedON, personalDataRestricted, listener, targeting, settings);

        applicationContext = activity.getApplicationContext();
        this.vastParser = vastParser;
        this.videoDownloader = videoDownloader;
        this.cacheService = cacheService;
        this.eventBus = eventBus;
        this.tracker = tracker;
        this.logWriter = logWriter;
        this.adIdClient = adIdClient;
        this.vastMediaFileSelector = vastMediaFileSelector;

        // containsKey also accepts a key mapped to null, so passing this check does not by itself
        // make groupId or unitId non-null.
        if (!info.containsKey(KEY_GROUP_ID) || !info.containsKey(KEY_UNIT_ID)) {
            // serverExtra, localExtra のどちらかに groupId, unitId が無い場合、扱えない
            throw new AdnetworkCreativeParseException(LorlevikErrorCode.WRONG_CONFIGURATION);
        }
        groupId = info.get(KEY_GROUP_ID);
        unitId = info.get(KEY_UNIT_ID);

        pkv = new PKV(info.get(KEY_P), info.get(KEY_K), info.get(KEY_V));

        this.deps = deps;

        this.logEventRecorder = logEventRecorder;
        this.logEventDataProvider = logEventDataProvider;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getSdkVersion() {
        return "9.10.0";
    }



    /**
     * Both early checks report failure synchronously through onAssetFailedToReady, which sets
     * NOT_DISPLAYABLE, without ever entering LOADING. Otherwise load stores info, enters LOADING,
     * starts watching the activity and requests the advertising ID, the first asynchronous step.
     */
    @Override
    public void load(Map<String, String> info, Activity activity) {
        if (isDestroyed) throw new IllegalStateException("Anomaly state detected");

        // A request whose targeting marks the user as a child under COPPA or GDPR fails at once
        // with NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY and a null adnetwork code.
        if (targeting != null && ChildDirectedConfigs.isChildForCOPPAOrGDPR(targeting.getChildDirectedConfigs())) {
            onAssetFailedToReady(LorlevikErrorCode.NOT_CERTIFIED_ADNETWORK_BY_GOOGLE_PLAY, (String) null, null, null);
            return;
        }

        if (!info.containsKey("xml")) {
            onAssetFailedToReady(LorlevikErrorCode.SERVER_ERROR, ADNW_ERROR_NO_XML, null, null);
            return;
        }

        // Kept for adIdCallback, which reads its "xml" entry once the advertising ID arrives.
        this.info = info;

        adnetworkStatus = AdnetworkStatus.LOADING;
        loadingActivity = deps.createActivityStatusObserver(activity);
        loadingActivity.start();

        // アドパーソナライズ設定用のの広告IDを取得
        adIdClient.load(activity, targeting, adIdCallback);

    }

    /**
     * Records a VAST_PARSE_ERROR log event with the media id, PKV, custom event class name,
     * advertising info (null until the ID arrives), the extra text and, when present, the
     * targeting. It is used for parser failures and for the media file problems found after
     * parsing.
     */
    private void sendVastParseErrorEvent(ErrorContainer container) {
        sendVastParseErrorEvent(container.message);
    }
    private void sendVastParseErrorEvent(String extraInfo) {

        LogEventBuilder builder = ((FullscreenVideoLogEventBuilder) new FullscreenVideoLogEventBuilder(ENDPOINT_TYPE, FullscreenVideoLogEventBuilder.Event.VAST_PARSE_ERROR)
                .setMediaId(new MediaId(groupId, unitId))
                .setPKV(pkv.getP(), pkv.getK(), pkv.getV())
                .setCustomEventName(AdNetwork.LORLEVIK.getRewardedVideoClassName())
                .setExtraInfo(extraInfo)
                .setAdInfo(advertisingInfo))
                .setAdnw(NAME)
                .setDataProvider(logEventDataProvider);

        if (targeting != null) builder.setUserTargetingInfo(targeting);

        logEventRecorder.addEvent(builder.build());
    }

    /**
     * Shared load-failure path: marks NOT_DISPLAYABLE, reports onFailedToLoad with whatever ad and
     * media file are known so far (either may be null) and stops the loading observer. It does not
     * set isDestroyed.
     */
    @Deprecated
    void onAssetFailedToReady(final LorlevikErrorCode error, final String adnetworkErrorCode, final ExtraCreativeInfoLorlevik.OmsdkInfo omsdkInfo, final ExtraCreativeInfoLorlevik.VastErrorInfo vastErrorInfo) {

        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToLoad(this, error, adnetworkErrorCode, new ExtraCreativeInfoLorlevik(vastAd, selectedVastMediaFile, omsdkInfo, vastErrorInfo));
        releaseLoadingActivity();
    }
    /**
     * Converts an OM SDK error source into an adnetwork error code string through LogEventBuilder;
     * a null source gives a null code.
     */
    void onAssetFailedToReady(final LorlevikErrorCode error, final OmSdkErrorSource omsdkError, final ExtraCreativeInfoLorlevik.OmsdkInfo omsdkInfo, final ExtraCreativeInfoLorlevik.VastErrorInfo vastErrorInfo) {

        final String adnwErrorCode = (omsdkError != null) ? LogEventBuilder.convertAdnwErrorCode(omsdkError.getErrorCode()) : null;

        onAssetFailedToReady(error, adnwErrorCode, omsdkInfo, vastErrorInfo);
    }

    /**
     * Play-failure path: reports onFailedToPlay, then runs onDestroy, which releases player and
     * session and sets isDestroyed, so a later show throws.
     */
    @Deprecated
    void onFailedToPlay(final LorlevikErrorCode error, final String adnetworkErrorCode, final ExtraCreativeInfoLorlevik.OmsdkInfo omsdkInfo, final ExtraCreativeInfoLorlevik.VastErrorInfo vastErrorInfo) {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToPlay(this, error, adnetworkErrorCode, new ExtraCreativeInfoLorlevik(vastAd, selectedVastMediaFile, omsdkInfo, vastErrorInfo));

        onDestroy();
    }
    void onFailedToPlay(final LorlevikErrorCode error, final OmSdkErrorSource omsdkError, final ExtraCreativeInfoLorlevik.OmsdkInfo omsdkInfo, ExtraCreativeInfoLorlevik.VastErrorInfo vastErrorInfo) {

        final String adnwErrorCode = (omsdkError != null) ? LogEventBuilder.convertAdnwErrorCode(omsdkError.getErrorCode()) : null;

        onFailedToPlay(error, adnwErrorCode, omsdkInfo, vastErrorInfo);
    }

    /**
     * Needs load to have created loadingActivity. When the shown activity is the same object as
     * the one at load, the observer that has tracked it gives the answer; any other activity is
     * checked through the lifecycle hook.
     */
    private Boolean isPausedShowingActivity(final Activity activity) {
        if (loadingActivity.getInstance().get() == activity) {
            return loadingActivity.isPaused();
        }

        return deps.getIsPausedByLifecycle(activity);
    }

    @Override
    public AdnetworkStatus loadStatus() {
        return adnetworkStatus;
    }

    void setLoadStatus(AdnetworkStatus adnetworkStatus) {
        this.adnetworkStatus = adnetworkStatus;
    }

    /**
     * Final load step; the status becomes LOADED before the listener is called, so loadStatus
     * already reads LOADED inside onLoaded.
     */
    void onAssetReady() {
        adnetworkStatus = AdnetworkStatus.LOADED;
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onLoaded(this);
    }

    /**
     * The listener is told before teardown, so it receives the close while player and session
     * still exist.
     */
    private void onClosed() {
        ((LorlevikRewardedVideoCustomEvent.Listener) listener).onClosed(this);
        onDestroy();
    }

    /** OMSDK 有効化後、動画ファイルアセットの準備が終わった後に行う処理*/
    void onVideoDownloadSucceeded(Uri videoUri) {
        if (isDestroyed) return;

        // ExoPlayer の初期化

        simpleExoPlayer = deps.createExoPlayer(applicationContext);

        // The player is prepared without starting playback; it then goes to the fullscreen
        // activity's side through AssetHolder.
        simpleExoPlayer.setPlayWhenReady(false);

        final ProgressiveMediaSource.Factory factory = deps.getMediaSourceFactory();
        final MediaItem mediaItem = MediaItem.fromUri(videoUri);
        final BaseMediaSource videoSource = factory.createMediaSource(mediaItem);

        // Load events are posted on a handler for the main looper, so sourceListener runs on the
        // main thread.
        videoSource.addEventListener(new Handler(applicationContext.getMainLooper()), sourceListener);
        // prepare with resetPosition and resetState both true starts loading the file; completion
        // or error then arrives on sourceListener.
        simpleExoPlayer.prepare(videoSource, true, true);
    }
    /**
     * Completion of the media load makes the ad ready: the AssetHolder singleton receives
     * everything the activity needs, the session learns whether skipping is allowed, and LOADED is
     * reported. omSession must be set by now, since the download only starts after the session has
     * started.
     */
    final MediaSourceEventListener sourceListener = new MediaSourceEventListener() {
        @Override
        public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            if (isDestroyed) return;
            if (omSession == null) throw new IllegalStateException("Anomaly state detected");

            AssetHolder assetHolder = AssetHolder.getInstance();
            assetHolder.setup(groupId, unitId, vastAd, targeting, advertisingInfo, selectedVastMediaFile, pkv, isSkippable(), omSession, tracker, simpleExoPlayer, getSettings());

            omSession.setSkippable(isSkippable());
            onAssetReady();
        }

        @Override
        public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            if (isDestroyed) return;
            // 未だ ExtraCreativeInfo 非対応
            onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, error != null ? error.toString() : "onLoadError", null, null);
        }
    };

    /**
     * Third asynchronous step. A failed session initialization reports WRONG_CONFIGURATION with
     * the exception message. A success starts the session, selects a media file and starts the
     * download, and it aborts the session when no file or no valid URL is found.
     */
    void onOmsdkInitialized(OmSdkSessionInitializer.Result result) {
        if (isDestroyed) return;

        if (result instanceof OmSdkSessionInitializer.Result.Failure) {
            // OMSDKの準備に失敗した場合、以後の処理を行う必要はない
            adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;
            final OmSdkSessionInitializer.Result.Failure failure = (OmSdkSessionInitializer.Result.Failure) result;
            // 現状 ExtraCreativeInfo の対応ができていないので null 設定で
            ((LorlevikRewardedVideoCustomEvent.Listener) listener).onFailedToLoad(
                    LorlevikFullscreenVideoBase.this,
                    LorlevikErrorCode.WRONG_CONFIGURATION,
                    failure.exception.getMessage(),
                    new ExtraCreativeInfoLorlevik(vastAd, selectedVastMediaFile, null, null));

            releaseLoadingActivity();
            return;
        }

        // VastAdのパース処理は既に完了しているので、情報の欠落はあり得ない
        if (vastAd == null) throw new IllegalStateException("VastAd not defined");

        // The session is kept so AssetHolder can receive it and onDestroy can close it; its error
        // listener is attached before start is called.
        OmSdkSessionInitializer.Result.Success success = (OmSdkSessionInitializer.Result.Success) result;
        omSession = success.session;
        omSession.setErrorListener(omsdkErrorCallback);
        omSession.start();

        // The selector judges which of the ad's media files fits this device; null means none
        // qualify.
        selectedVastMediaFile = vastAd.getAppropriateMediaFile(vastMediaFileSelector);

        if (selectedVastMediaFile == null) {
            // The session has already started, so it is aborted before the failure is logged and
            // reported.
            omSession.abort();
            sendVastParseErrorEvent("No MediaFile(s) found");
            onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, OmSdkErrorSource.NO_MEDIA_FILE, null, null);
            return;
        }

        // ダウンロード
        String videoUrl = selectedVastMediaFile.uri;

        // Only a URL accepted by Utils.isValidUrl is downloaded into cacheService; the result
        // arrives on videoDownloaderListener.
        if (Utils.isValidUrl(videoUrl)) {
            videoDownloader.execute(videoUrl, cacheService, videoDownloaderListener);
        } else {
            omSession.abort();

            // Locale.ROOT keeps the message free of device-locale formatting; a uri of "abc", for
            // example, gives "Invalid video URL: `abc`.".
            sendVastParseErrorEvent(String.format(Locale.ROOT, "Invalid video URL: `%s`.", videoUrl));
            onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, OmSdkErrorSource.INVALID_MEDIA_FILE_URL, null, null);
        }

    }
    /**
     * Hands the initializer's result to onOmsdkInitialized.
     */
    private final OmSdkSessionInitializer.Callback omCallback = new OmSdkSessionInitializer.Callback() {
        @Override
        public void onInitializeResult(OmSdkSessionInitializer.Result result) {
            onOmsdkInitialized(result);
        }
    };



    /**
     * The finally block stops the loading observer on every path, including the paused return and
     * an exception. A paused activity leads to onFailedToPlay, which destroys this instance.
     * Otherwise the subscriber is registered before the activity starts, so its events already
     * have a receiver.
     */
    @Override
    public void show(Activity activity) {
        if (isDestroyed) {
            throw new IllegalStateException("Anomaly state detected");
        }

        try {
            final Boolean isPaused = isPausedShowingActivity(activity);
            if (isPaused == Boolean.TRUE) {
                onFailedToPlay(LorlevikErrorCode.UNSUPPORTED_OPERATION, ADNW_ERROR_ACTIVITY_ALREADY_PAUSED, null, null);

                return;
            }
        } finally {
            releaseLoadingActivity();
        }

        eventBus.register(groupId, unitId, eventBusSubscriber);

        // Launch activity to show.
        activity.startActivity(deps.createActivityIntent(activity, groupId, unitId));

    }

    /**
     * Teardown shared by close, play failure and destroy. Marks NOT_DISPLAYABLE, detaches and
     * closes the session, releases the player and sets isDestroyed last; a second call finds both
     * fields null and only sets status and flag again.
     */
    private void onDestroy() {
        adnetworkStatus = AdnetworkStatus.NOT_DISPLAYABLE;

        if (omSession != null) {
            omSession.removeErrorListener(omsdkErrorCallback);
            omSession.close();
            omSession = null;
        }

        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }

        isDestroyed = true;
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    /**
     * The null check covers load failures reported before loadingActivity exists, such as
     * child-directed targeting or missing xml.
     */
    private void releaseLoadingActivity() {
        if (null != loadingActivity) {
            loadingActivity.stop();
        }
    }

    /**
     * Read when the media load completes; the value goes into AssetHolder and to the OM SDK
     * session.
     */
    protected abstract boolean isSkippable();

    /**
     * Chosen in onOmsdkInitialized; null before then, and passed in every failure report.
     */
    private VastMediaFile selectedVastMediaFile;

    // packagePrivate
    final AdIdClient.Callback adIdCallback = new AdIdClient.Callback() {
        // Receives the advertising ID. Failure ends the load with ADVERTISING_ID_UNAVAILABLE;
        // success stores the ID and limit-ad-tracking flag for logs and AssetHolder, then parses
        // the "xml" entry saved by load.
        @Override
        public void onResult(AdIdClient.Result result) {
            if (isDestroyed) return;
            if (result instanceof AdIdClient.Failed) {
                // AdIdClient.Failed: 動画の準備・広告の準備でエラーが発生する際に失敗コールバックを呼ぶ
                onAssetFailedToReady(LorlevikErrorCode.ADVERTISING_ID_UNAVAILABLE, (String)null, null, null);
                return;
            }

            AdIdClient.Succeed succeed = (AdIdClient.Succeed) result;
            advertisingInfo = new AdvertisingInfo(succeed.adId, succeed.isLmt);

            // The listener is set before parsing starts, so the parse result always has a
            // receiver.
            vastParser.setListener(vastListener);
            vastParser.parseVast(info.get("xml"));
        }
    };

    /**
     * Handles OM SDK errors after the session starts. In LOADED or NOT_DISPLAYABLE status an error
     * counts as a play failure and destroys the instance; in any other status, such as LOADING
     * during the download, it counts as a load failure.
     */
    final OmSdkSession.OmSdkErrorListener omsdkErrorCallback = new OmSdkSession.OmSdkErrorListener() {
        @Override
        public void onError(String creative) {
            if (isDestroyed) return;
            // ロード完了前でしたらロード失敗、ロード済みでしたら再生失敗のコールバックを呼ぶ
            // (現状OMSDKエラー時は再試行(リトライ)しない)
            if (loadStatus() == AdnetworkStatus.LOADED || loadStatus() == AdnetworkStatus.NOT_DISPLAYABLE) {
                onFailedToPlay(LorlevikErrorCode.VIDEO_PLAY_FAILED, OmSdkErrorSource.OMSDK, new ExtraCreativeInfoLorlevik.OmsdkInfo(creative), null);
            } else {
                onAssetFailedToReady(LorlevikErrorCode.LOAD_FAILED, OmSdkErrorSource.OMSDK, new ExtraCreativeInfoLorlevik.OmsdkInfo(creative), null);
            }
        }
    };

}
