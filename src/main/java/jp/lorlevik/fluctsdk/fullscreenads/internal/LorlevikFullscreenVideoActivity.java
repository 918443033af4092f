/*
 * Shows a VAST video ad fullscreen, then an optional HTML endcard, and reports each playback step
 * to tracking URLs, the measurement session and the SDK log. createIntent carries the group and
 * unit IDs. onCreate uses them to fetch the caller's listener from FullscreenAdRegistry and the
 * preloaded ad assets from AssetHolder, wires the buttons, and starts a FullscreenVideoPlayer. The
 * player's callbacks in playerListener then drive most of the flow: macro-filled tracking requests
 * through AdEventTracker, OmSdkSession events, LogEventRecorder entries and listener
 * notifications. Shared flags (muted, skipped, audioFocusState) tie the audio-focus, lifecycle and
 * close logic together, and onDestroy sends the close tracking and releases the session, player
 * and audio focus.
 */
package jp.lorlevik.fluctsdk.fullscreenads.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.p1_2;
import com.google.android.exoplayer2.ui.PlayerView;

import hk.h_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import jp.lorlevik.fluctsdk.LorlevikAdRequestTargeting;
import jp.lorlevik.fluctsdk.LorlevikInternalLog;
import app.input.lorlevik.fluctsdk.fullscreenads.R;
import jp.lorlevik.fluctsdk.shared.ActivityStarter;
import jp.lorlevik.fluctsdk.shared.AdNetwork;
import jp.lorlevik.fluctsdk.shared.AdvertisingInfo;
import jp.lorlevik.fluctsdk.shared.MediaId;
import jp.lorlevik.fluctsdk.shared.PKV;
import app.input.lorlevik.fluctsdk.shared.fullscreenads.FullscreenVideoSettings;
import jp.lorlevik.fluctsdk.shared.logevent.FullscreenVideoLogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LatencyManager;
import jp.lorlevik.fluctsdk.shared.logevent.LogEvent;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventBuilder;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventDataProvider;
import jp.lorlevik.fluctsdk.shared.logevent.LogEventRecorder;
import app.input.lorlevik.fluctsdk.shared.network.AdEventTracker;
import jp.lorlevik.fluctsdk.shared.vast.ErrorContainer;
import jp.lorlevik.fluctsdk.shared.vast.MacroKeyValue;
import jp.lorlevik.fluctsdk.shared.vast.Utils;
import jp.lorlevik.fluctsdk.shared.vast.VastAd;
import app.input.lorlevik.fluctsdk.shared.vast.models.VastMediaFile;
import app.input.lorlevik.fluctsdk.shared.vast.utils.Endcard;
import app.input.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.OmSdkErrorSource;
import app.input.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.OmSdkSession;
import app.input.lorlevik.fluctsdk.fullscreenads.internal.obfuscated.RemainingTimeCounter;

public class LorlevikFullscreenVideoActivity extends AppCompatActivity {
    /**
     * Every event built in recordLogEvent is tagged with this endpoint type.
     */
    private final static FullscreenVideoLogEventBuilder.EndpointType endpointType = FullscreenVideoLogEventBuilder.EndpointType.REWARDED;
    private ImageButton informationButton;
    private ImageButton soundToggleButton;
    private VastAd vastAd;
    private VastMediaFile mediaFile;
    private String groupId;
    private String unitId;
    private PKV pkv;
    private LogEventDataProvider logEventDataProvider;
    private LogEventRecorder logEventRecorder;

    private WebViewClient webViewClient;

    private PlayerView playerView;
    private ViewFlipper viewFlipper;
    private FrameLayout videoContainer;
    private WebView endcardWebView;
    private ImageButton closeButton;
    private AdvertisingInfo advertisingInfo;
    private FullscreenVideoPlayer player;
    private AdEventTracker adEventTracker;

    private FullscreenAdRegistry.FullscreenAdListener fullscreenAdListener;
    private LorlevikAdRequestTargeting adRequestTargeting;
    private FullscreenVideoSettings videoSettings;
    /**
     * Flipped by the sound toggle button. While true, focus changes leave the player's audio mode
     * alone, and a granted focus request does not turn sound back on.
     */
    private boolean muted = false;
    private AudioManager audioManager;
    private RemainingTimeCounter remainingTimeCounter;
    private Endcard endcard;
    /**
     * Set only in onDestroy, when the ad was skippable and playback had neither completed nor
     * failed. Once true, isPlaybackEnded also returns true.
     */
    private boolean skipped;
    // 最後に受け取った音声フォーカスの状態
    private int audioFocusState = AudioManager.AUDIOFOCUS_NONE;

    private OmSdkSession omSdkSession;

    /**
     * Copied from the asset container. It decides whether the close button appears after the skip
     * offset and whether skip tracking is sent when the activity is destroyed.
     */
    private boolean skippable;

    /**
     * Registered only through requestAudioFocus, which is first called from onVideoReady after the
     * player exists, so the player field is set whenever this runs.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // The state is stored before the muted check, so onRestart knows the latest focus
            // state even while the user has muted the ad.
            audioFocusState = focusChange;

            // mutedの場合はFluctFullscreenVideoPlayerの音声フォーカスの管理から外す
            if (muted) {
                return;
            }

            // Ducking lowers the volume, any loss silences the player, and regaining focus
            // restores full volume. For example, a transient loss from an incoming notification
            // sound maps to OFF.
            FullscreenVideoPlayer.AudioMode audioMode;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    audioMode = FullscreenVideoPlayer.AudioMode.ON_DUCK;
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    audioMode = FullscreenVideoPlayer.AudioMode.OFF;
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                    audioMode = FullscreenVideoPlayer.AudioMode.ON_FULL;
                    break;
                default:
                    // どの場合にも該当しない
                    audioMode = FullscreenVideoPlayer.AudioMode.OFF;
                    break;
            }

            player.setAudioMode(audioMode);
        }
    };

    /**
     * Both extras are mandatory: onCreate throws IllegalArgumentException if either one is
     * missing.
     */
    public static Intent createIntent(Context context, String groupId, String unitId) {
        Intent intent = new Intent(context, LorlevikFullscreenVideoActivity.class);
        intent.putExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_GROUP_ID", groupId);
        intent.putExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_UNIT_ID", unitId);
        return intent;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void lockOrientation() {


        // Locks to the sensor variant of whatever orientation is current at creation. An ad opened
        // in landscape can flip 180 degrees but never turn to portrait, and the other way round.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    private boolean isInformationIconActive() {
        return videoSettings.isInformationIconActive();
    }

    /**
     * RESULT_OK marks a normal close. The close and skip tracking is sent later from onDestroy,
     * not here.
     */
    private void closeAd() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Appends the p, k and v values from pkv as query parameters and opens the result through
     * ActivityStarter. A Failed result is silently ignored, while any result type other than
     * Succeeded or Failed throws.
     */
    private void openPrivacyPolicy() {
        Uri uri = Uri.parse("https://corp.example/privacy/ads/")
                .buildUpon()
                .appendQueryParameter("p", pkv.getP())
                .appendQueryParameter("k", pkv.getK())
                .appendQueryParameter("v", pkv.getV())
                .build();

        ActivityStarter.Result launchBrowserResult = new ActivityStarter(this, uri).prepare(null);
        //noinspection InstanceofConcreteClass
        if (launchBrowserResult instanceof ActivityStarter.Succeeded) {
            ((ActivityStarter.Succeeded) launchBrowserResult).launch();
        } else if (!(launchBrowserResult instanceof ActivityStarter.Failed)) {
           throw new IllegalStateException();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before setupWebView needs it further down in onCreate.
        webViewClient = createWebViewClient();

        // Orientation is locked before the layout is inflated, so the content is laid out for the
        // locked orientation.
        lockOrientation();

        logEventDataProvider = LogEventDataProvider.getInstance(getApplicationContext());
        logEventRecorder = LogEventRecorder.getInstance(getApplicationContext());

        setContentView(R.layout.fluctsdk_activity_lorlevik_fullscreen_video);

        if (!getIntent().hasExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_GROUP_ID")
                || !getIntent().hasExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_UNIT_ID")) {
            throw new IllegalArgumentException("No GroupID or UnitID in Intent");
        }


        groupId = getIntent().getStringExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_GROUP_ID");
        unitId = getIntent().getStringExtra("jp.lorlevik.fluctsdk.fullscreenads.internal.LorlevikFullscreenVideoActivity.EXTRA_UNIT_ID");

        // Without a registered listener there is nobody to notify. The activity therefore finishes
        // cancelled directly instead of going through finishWithError, which would call the
        // listener.
        if ((fullscreenAdListener = FullscreenAdRegistry.getInstance().getListener(groupId, unitId)) == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        // onOpened fires before the assets are checked, so a listener can receive onOpened
        // followed immediately by onFailedToPlay.
        fullscreenAdListener.onOpened();

        AssetHolder.AssetContainer ac;

        // Missing assets end the ad through finishWithError, which reports onFailedToPlay to the
        // listener.
        if ((ac = AssetHolder.getInstance().getAssetContainer(groupId, unitId)) == null) {
            finishWithError("No AssetContainer in AssetHolder", null);
            return;
        }

        vastAd = ac.getVastAd();
        adRequestTargeting = ac.getTargeting();
        videoSettings = ac.getSettings();
        advertisingInfo = ac.getAdvertisingInfo();
        mediaFile = ac.getMediaFile();
        pkv = ac.getPkv();
        omSdkSession = ac.getOmSdkSession();
        adEventTracker = ac.getAdEventTracker();

        // This player instance from the container is wrapped by FullscreenVideoPlayer at the end
        // of onCreate.
        p1_2 exoPlayer = ac.getPlayer();
        playerView = findViewById(R.id.playerView);
        viewFlipper = findViewById(R.id.flipper);
        videoContainer = findViewById(R.id.video_container);
        endcardWebView = findViewById(R.id.endcard_webview);
        soundToggleButton = findViewById(R.id.sound_toggle_button);
        closeButton = findViewById(R.id.close_button);
        informationButton = findViewById(R.id.information_button);

        // OM SDKのViewのマッピングを設定
        omSdkSession.addFriendlyObstruction(soundToggleButton, h_2.VIDEO_CONTROLS);
        // The overlay buttons are registered as friendly obstructions so they are not counted as
        // covering the ad, and the player view is registered as the measured ad view.
        omSdkSession.addFriendlyObstruction(closeButton, h_2.CLOSE_AD);
        omSdkSession.addFriendlyObstruction(informationButton, h_2.OTHER);
        omSdkSession.registerPlayerView(playerView);
        omSdkSession.addErrorListener(omSdkErrorListener);


        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Updated from the onProgress callback with the current position and duration.
        remainingTimeCounter = new RemainingTimeCounter(
                (FrameLayout) findViewById(R.id.remaining_time_container),
                (TextView) findViewById(R.id.remaining_time_text));
        remainingTimeCounter.initialize();

        soundToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mode is chosen from the old value of muted before it is flipped. For
                // example, if muted is true, the player goes to ON_FULL, the sound-on icon is
                // shown, muted becomes false, and the unmute tracking and OM unmute are sent.
                player.setAudioMode(muted ? FullscreenVideoPlayer.AudioMode.ON_FULL : FullscreenVideoPlayer.AudioMode.OFF);

                int resId = muted ?
                        R.drawable.fluctsdk_button_fullscreenads_sound_on : R.drawable.fluctsdk_button_fullscreenads_sound_off;
                soundToggleButton.setImageResource(resId);

                muted = !muted;

                if (muted) {
                    sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("mute"), createMacroValues());
                    omSdkSession.mute();
                } else {
                    sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("unmute"), createMacroValues());
                    omSdkSession.unmute();
                }
            }
        });

        // Hidden at first. It becomes visible after the skip offset if the ad is skippable, or
        // when playback ends in showEndcard.
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeAd();
            }
        });

        informationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }
        });

        informationButton.setVisibility(isInformationIconActive() ? View.VISIBLE : View.GONE);

        // The video container is shown first. showEndcard later switches the flipper to the
        // endcard WebView.
        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(videoContainer));

        // Taps on the ad are handled only when the VAST ad has a click-through URI. Each tap sends
        // click tracking, opens the URI and records PLAYER_CLICK.
        if (vastAd.getVideoClickThroughUri() != null) {
            viewFlipper.setClickable(true);
            viewFlipper.setFocusable(true);
            viewFlipper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendTrackingEvents(vastAd.getVideoClickTrackings());
                    omSdkSession.click();
                    openUri(vastAd.getVideoClickThroughUri());
                    fullscreenAdListener.onClicked();
                    recordLogEvent(FullscreenVideoLogEventBuilder.Event.PLAYER_CLICK);

                    // Endcardが表示されている時のみ出力
                    if (isPlaybackEnded()) {
                        recordLogEvent(FullscreenVideoLogEventBuilder.Event.ENDCARD_CLICK);
                    }
                }
            });
        }

        // The endcard is rendered now into the WebView, which stays hidden, so it is ready when
        // showEndcard switches to it.
        setupWebView(endcardWebView, webViewClient);
        endcard = new Endcard(vastAd, getResources().getDisplayMetrics());
        endcard.renderEndcard(endcardWebView);


        // The skip offset of the linear creative is passed straight to postDelayed, so it is
        // treated as milliseconds.
        skippable = ac.isSkippable();
        if (skippable) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }, ac.getVastAd().creative.linear.skipoffset);
        }

        // Created last, because the playerListener callbacks use vastAd, omSdkSession, the views
        // and the listener assigned above.
        player = new FullscreenVideoPlayer(playerView, exoPlayer, new Handler(getMainLooper()), playerListener, vastAd);

        player.start();

    }

    /**
     * This can also run after an early finish in onCreate, when some fields are still null. That
     * is why each cleanup step is guarded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        MacroKeyValue macroKeyValue = null;


        // Macro values are built only when every object used by the tracking below exists.
        // Otherwise no close tracking is sent at all.
        if (adEventTracker != null && omSdkSession != null && fullscreenAdListener != null && player != null && mediaFile != null && vastAd != null) {
            macroKeyValue = buildMacroValues(player, mediaFile);
        }

        // Example: a skippable 30-second ad closed at 10 seconds, with no error, gives skipped =
        // true. The skip tracking URLs are then sent and the OM session is told it was skipped.
        skipped = skippable && player != null && !isPlaybackEnded();

        if (macroKeyValue != null) {
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("close"), macroKeyValue);
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("closeLinear"), macroKeyValue);
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("collapse"), macroKeyValue);
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("playerCollapse"), macroKeyValue);
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("exitFullscreen"), macroKeyValue);
            if (skipped) {
                sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("skip"), macroKeyValue);
            }
        }


        if (omSdkSession != null) {
            omSdkSession.close();
            if (skipped) {
                omSdkSession.skipped();
            }
        }

        if (fullscreenAdListener != null) {
            fullscreenAdListener.onClosed();
        }

        // The error listener is removed before release, so a late session error cannot trigger
        // finishWithError on a destroyed activity.
        if (omSdkSession != null) {
            omSdkSession.removeErrorListener(omSdkErrorListener);
            omSdkSession.release();
        }
        if (player != null) {
            player.release();
        }
        if (audioManager != null) {
            audioManager.abandonAudioFocus(audioFocusListener);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LorlevikInternalLog.w("LorlevikFullscreenVideoActivity", newConfig.toString());
    }

    @Override
    protected void onStop() {
        // Pauses both the player and the OM session while the activity is hidden, unless playback
        // is already over.
        super.onStop();

        if (!isPlaybackEnded()) {
            pausePlayback();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // After playback has ended, an endcard that cannot be shown leaves nothing to display, so
        // the ad closes on return.
        if (isPlaybackEnded() && !endcard.canShow()) {
            closeAd();
            return;
        }

        if (!isPlaybackEnded()) {
            resumePlayback();

            // Focus may have been lost while the activity was stopped, so it is requested again
            // unless the last known state is a gain.
            if (audioFocusState != AudioManager.AUDIOFOCUS_GAIN) {
                requestAudioFocus();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back is ignored during playback. Once playback has completed, failed or been skipped, it
        // closes the ad like the close button does.
        if (!isPlaybackEnded()) {
            return;
        }

        closeAd();
    }

    /**
     * File and content access are disabled, while JavaScript and DOM storage stay enabled for the
     * endcard markup. The transparent background lets the layout show behind the endcard.
     */
    private void setupWebView(WebView webView, WebViewClient webViewClient) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setScrollContainer(false);
        settings.setSupportZoom(false);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // This is a static setting, so it applies to every WebView in the process, not just the
        // endcard.
        WebView.setWebContentsDebuggingEnabled(false);


        webView.setBackgroundColor(Color.TRANSPARENT);

        webView.setWebViewClient(webViewClient);
    }

    /**
     * Requires player to be non-null. The check combines natural completion, a player error and
     * the skipped flag.
     */
    private boolean isPlaybackEnded() {
        return player.isCompleted() || player.hasError() || skipped;
    }

    private void recordLogEvent(FullscreenVideoLogEventBuilder.Event event) {
        LogEventBuilder logEventBuilder;
        // Every event carries the same media ID, pkv values, network name and advertising info.
        // Only the event type differs between calls.
        logEventBuilder = new FullscreenVideoLogEventBuilder(endpointType, event)
                .setMediaId(new MediaId(groupId, unitId))
                .setPKV(pkv.getP(), pkv.getK(), pkv.getV())
                .setCustomEventName(AdNetwork.LORLEVIK.getRewardedVideoClassName())
                .setDataProvider(logEventDataProvider)
                .setAdnw("lorlevik")
                .setAdInfo(advertisingInfo);

        logEventBuilder
                .setLatencyManager(LatencyManager.getInstance());

        // Targeting is optional and is attached only when the asset container supplied it.
        if (adRequestTargeting != null) {
            logEventBuilder.setUserTargetingInfo(adRequestTargeting);
        }

        LogEvent logEvent = logEventBuilder.build();
        logEventRecorder.addEvent(logEvent);
    }

    private void pausePlayback() {
        // The player is paused in every case, but the OM session is paused only while playback is
        // still running.
        player.pause();
        if (!isPlaybackEnded()) {
            omSdkSession.pause();
        }
    }

    private void resumePlayback() {
        // Mirrors pausePlayback: the OM resume is reported only while playback has not ended.
        player.resume();
        if (!isPlaybackEnded()) {
            omSdkSession.resume();
        }
    }

    /**
     * An unlaunchable URI is logged as INVALID_CLICK_THROUGH_URI instead of failing. Any other
     * unexpected result type throws.
     */
    private void openUri(String uri) {
        ActivityStarter.Result launchBrowserResult = new ActivityStarter(this, Uri.parse(uri))
                .prepare(null);
        //noinspection InstanceofConcreteClass
        if (launchBrowserResult instanceof ActivityStarter.Succeeded) {
            ((ActivityStarter.Succeeded) launchBrowserResult).launch();
        } else if (launchBrowserResult instanceof ActivityStarter.Failed) {
            recordLogEvent(FullscreenVideoLogEventBuilder.Event.INVALID_CLICK_THROUGH_URI);
        } else {
            throw new IllegalStateException("Anomaly state detected");
        }
    }

    /**
     * All URLs are checked before any is sent. A single malformed entry drops the whole list and
     * finishes the activity with an error.
     */
    private void sendTrackingEvents(List<String> clickTrackingUriList) {
        if (!areValidUrls(clickTrackingUriList)) {
            return;
        }

        adEventTracker.sendTrackingEvents(clickTrackingUriList);
    }

    private MacroKeyValue createMacroValues() {
        return buildMacroValues(player, mediaFile);
    }

    /**
     * Static so onDestroy can pass references it has already null-checked. CONTENTPLAYHEAD comes
     * from the player's current position, truncated to int, and ASSETURI comes from the selected
     * media file.
     */
    private static MacroKeyValue buildMacroValues(FullscreenVideoPlayer player, VastMediaFile mediaFile) {
        MacroKeyValue macroValues = new MacroKeyValue();
        MacroKeyValue.mergeBasic(macroValues);
        macroValues.put("CONTENTPLAYHEAD", Utils.toTimeString((int) player.getCurrentPosition()));
        macroValues.put("ASSETURI", mediaFile.uri);
        return macroValues;
    }

    /**
     * Uses the same all-or-nothing URL validation as sendTrackingEvents, then lets AdEventTracker
     * substitute the macros into each URL.
     */
    private void sendTrackingEventsWithMacros(List<String> trackingUriList, MacroKeyValue macroValues) {
        if (!areValidUrls(trackingUriList)) {
            return;
        }

        adEventTracker.sendTrackingEvents(trackingUriList, macroValues);
    }

    private final FullscreenVideoPlayer.PlaybackListener playerListener = new FullscreenVideoPlayer.PlaybackListener() {
        @Override
        public void onStart() {
            // Order on start: start tracking, the OM start with volume 0 when muted and 1
            // otherwise, the impression URLs, the OM impression, and finally the listener.
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("start"), createMacroValues());

            omSdkSession.start(muted ? 0.0f : 1.0f);
            sendTrackingEvents(vastAd.impressions);
            omSdkSession.impression();

            fullscreenAdListener.onStarted();
        }

        @Override
        public void onTracking(List<String> imp) {
            // The player picks which tracking URLs are due. They are sent here with macros taken
            // at the current position.
            sendTrackingEventsWithMacros(imp, createMacroValues());
        }

        @Override
        public void onError(ErrorContainer errorSummary, List<String> additionalErrorUriList) {
            MacroKeyValue macroKeyValue = createMacroValues();
            ErrorContainer.Code code = errorSummary.errorCode;
            // The ERRORCODE macro is filled only for codes that are not custom. Custom codes still
            // send the error URLs, but without that macro.
            if (!code.isCustom) {
                macroKeyValue.put("ERRORCODE", code.getValueString());
            }
            sendTrackingEventsWithMacros(additionalErrorUriList, macroKeyValue);

            omSdkSession.reportError(hk.g_2.VIDEO, errorSummary);
            // The listener receives the numeric error value as a string, and the activity finishes
            // cancelled.
            finishWithError(String.valueOf(errorSummary.errorCode.value), null);
        }

        @Override
        public void onException(Exception error) {
            // Unexpected player exceptions are reported to the OM session and passed on to the
            // listener using the exception message.
            omSdkSession.reportErrorMessage(hk.g_2.VIDEO, error.getMessage());
            finishWithError(error.getMessage(), null);
        }

        @Override
        public void onProgress(long position, long duration) {
            remainingTimeCounter.update(position, duration);
        }

        @Override
        public void onPlaybackEnded() {
            // Called when playback stops for good, which leads to the reward and the endcard.
            showEndcard();
        }

        @Override
        public void onReady() {
            onVideoReady();
        }

        @Override
        public void onComplete() {
            // Each progress milestone follows the same pattern: VAST tracking with macros, a log
            // event, then the matching OM event.
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("complete"), createMacroValues());
            recordLogEvent(FullscreenVideoLogEventBuilder.Event.VIDEO_COMPLETE);
            omSdkSession.complete();
        }

        @Override
        public void onMidpoint() {
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("midpoint"), createMacroValues());
            recordLogEvent(FullscreenVideoLogEventBuilder.Event.VIDEO_MIDPOINT);
            omSdkSession.midpoint();
        }

        @Override
        public void onFirstQuartile() {
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("firstQuartile"), createMacroValues());
            recordLogEvent(FullscreenVideoLogEventBuilder.Event.VIDEO_FIRST_QUARTILE);
            omSdkSession.firstQuartile();
        }

        @Override
        public void onThirdQuartile() {
            sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("thirdQuartile"), createMacroValues());
            recordLogEvent(FullscreenVideoLogEventBuilder.Event.VIDEO_THIRD_QUARTILE);
            omSdkSession.thirdQuartile();
        }
    };

    // OM SDKのエラー時は再生失敗として終了する
    private final OmSdkSession.OmSdkErrorListener omSdkErrorListener = new OmSdkSession.OmSdkErrorListener() {
        @Override
        public void onError(String error) {
            // Session errors are mapped to an ad-network error code and end the ad as a playback
            // failure.
            finishWithErrorSource(OmSdkErrorSource.OMSDK, error);
        }
    };

    private void finishWithErrorSource(OmSdkErrorSource errorSource, String errorMessage) {
        // A null source yields a null error code, while the message is still passed on.
        finishWithError(errorSource == null ? null : LogEventBuilder.convertAdnwErrorCode(errorSource.getCode()), errorMessage);
    }

    private void finishWithError(String errorCode, String errorMessage) {
        // The listener must already be set. Every shown caller runs after onCreate has confirmed
        // it is non-null.
        setResult(Activity.RESULT_CANCELED);
        fullscreenAdListener.onFailedToPlay(errorCode, errorMessage);
        finish();
    }

    private void onVideoReady() {
        // One macro snapshot is shared by all four view-related tracking events, so they report
        // the same playhead.
        MacroKeyValue macroKeyValue = createMacroValues();
        sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("creativeView"), macroKeyValue);
        sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("expand"), macroKeyValue);
        sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("playerExpand"), macroKeyValue);
        sendTrackingEventsWithMacros(vastAd.getVideoTrackingEventUris("fullscreen"), macroKeyValue);
        omSdkSession.loaded();

        recordLogEvent(FullscreenVideoLogEventBuilder.Event.VIDEO_START);
        // Focus is requested before player.resume, so the audio mode is set by the time playback
        // starts.
        requestAudioFocus();

        player.resume();
    }

    private void showEndcard() {
        // The close button and the reward call happen even when no endcard can be shown.
        // ENDCARD_VISIBLE is also recorded before the canShow check.
        closeButton.setVisibility(View.VISIBLE);
        fullscreenAdListener.onShouldReward();
        audioManager.abandonAudioFocus(audioFocusListener);

        recordLogEvent(FullscreenVideoLogEventBuilder.Event.ENDCARD_VISIBLE);
        if (!endcard.canShow()) {
            return;
        }

        // The endcard is registered with the OM session only once it is actually displayed.
        viewFlipper.setDisplayedChild(viewFlipper.indexOfChild(endcardWebView));
        sendTrackingEventsWithMacros(endcard.getCompanionAdTrackingEvent("creativeView"), createMacroValues());
        omSdkSession.registerEndcardView(endcardWebView);
    }

    private void requestAudioFocus() {
        // The request return code overwrites audioFocusState. A denied request leaves the player's
        // audio mode unchanged.
        audioFocusState = audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (audioFocusState == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (muted) {
                return;
            }
            player.setAudioMode(FullscreenVideoPlayer.AudioMode.ON_FULL);
        }
    }
    private boolean areValidUrls(List<String> trackingEvents) {
        // A null list counts as valid. At the first malformed URL, the error is reported to the OM
        // session, the activity finishes, and false is returned.
        if (trackingEvents != null) {
            for (String uri : trackingEvents) {
                try {
                    new URL(uri);
                } catch (MalformedURLException e) {
                    String errorMessage = String.format(Locale.ROOT, "Illegal URL: `%s`.", uri);
                    omSdkSession.reportErrorMessage(hk.g_2.VIDEO, errorMessage);
                    finishWithError(errorMessage, null);
                    return false;
                }
            }
        }
        return true;
    }

    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every navigation inside the endcard counts as a click. Returning true stops the
                // WebView from loading the URL itself.
                onEndcardClicked(request.getUrl().toString());
                return true;
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older string overload is kept so that API levels using it get the same click
                // handling.
                onEndcardClicked(url);
                return true;
            }
        };
    }

    private void onEndcardClicked(String url)
    {
        // Companion click tracking is sent before the URL opens. PLAYER_CLICK is recorded together
        // with ENDCARD_CLICK, matching the flipper's click handler.
        sendTrackingEvents(endcard.getCompanionAdClickTrackings());
        omSdkSession.click();

        openUri(url);

        fullscreenAdListener.onClicked();
        recordLogEvent(FullscreenVideoLogEventBuilder.Event.ENDCARD_CLICK);
        recordLogEvent(FullscreenVideoLogEventBuilder.Event.PLAYER_CLICK);
    }
}
