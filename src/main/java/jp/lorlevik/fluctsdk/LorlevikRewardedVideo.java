package jp.lorlevik.fluctsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * A rewarded video of one group and unit; getInstance gives one shared instance per pair.
 * loadAd() asks the ad server for a video, and show() plays a loaded one.
 *
 * Network edge: the ad server can't be reached here. requestAd() is a plain stand-in that fills
 * each request with a placeholder video, which show() plays to its end at once, calling the
 * listener as a video that is watched through: opened, started, should reward, closed. With
 * setFilled(false) the server has no ads: a load ends in onFailedToLoad(NO_ADS).
 */
public class LorlevikRewardedVideo {

    private static final String TAG = "LorlevikRewardedVideo";
    private static final Map<String, LorlevikRewardedVideo> instances = new HashMap<>();
    private static boolean filled = true;

    /** Callbacks on the main thread, each with the unit id and the group id. */
    public interface Listener {
        void onLoaded(String unitId, String groupId);

        void onFailedToLoad(String unitId, String groupId, LorlevikErrorCode errorCode);

        void onOpened(String unitId, String groupId);

        void onStarted(String unitId, String groupId);

        void onFailedToPlay(String unitId, String groupId, LorlevikErrorCode errorCode);

        void onShouldReward(String unitId, String groupId);

        void onClosed(String unitId, String groupId);
    }

    private final String groupId;
    private final String unitId;
    private final LorlevikRewardedVideoSettings settings;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private boolean loading;
    private boolean loaded;

    private LorlevikRewardedVideo(String groupId, String unitId, LorlevikRewardedVideoSettings settings) {
        this.groupId = groupId;
        this.unitId = unitId;
        this.settings = settings;
    }

    public static synchronized LorlevikRewardedVideo getInstance(String groupId, String unitId, Activity activity,
                                                                 LorlevikRewardedVideoSettings settings) {
        String key = groupId + "/" + unitId;
        LorlevikRewardedVideo video = instances.get(key);
        if (video == null) {
            video = new LorlevikRewardedVideo(groupId, unitId, settings);
            instances.put(key, video);
        }
        return video;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Whether the ad server stand-in fills the requests that follow (it does unless told not to). */
    public static synchronized void setFilled(boolean filled) {
        LorlevikRewardedVideo.filled = filled;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        // A load in progress answers for both calls.
        if (loading) return;
        loading = true;
        debugLog("load " + groupId + "/" + unitId);
        requestAd();
    }

    /** Plays the loaded video: the placeholder ends at once, so it is watched through. */
    public void show() {
        if (!loaded) {
            debugLog("show without a loaded video");
            mainHandler.post(() -> {
                if (listener != null) listener.onFailedToPlay(unitId, groupId, LorlevikErrorCode.ILLEGAL_STATE);
            });
            return;
        }
        loaded = false;
        debugLog("play " + groupId + "/" + unitId);
        mainHandler.post(() -> {
            if (listener == null) return;
            listener.onOpened(unitId, groupId);
            listener.onStarted(unitId, groupId);
            listener.onShouldReward(unitId, groupId);
            listener.onClosed(unitId, groupId);
        });
    }

    /** The ad server stand-in: a request is filled with the placeholder video, or finds no ads. */
    private void requestAd() {
        mainHandler.post(() -> {
            loading = false;
            loaded = filled;
            debugLog((loaded ? "filled " : "no fill for ") + groupId + "/" + unitId);
            if (listener == null) return;
            if (loaded) {
                listener.onLoaded(unitId, groupId);
            } else {
                listener.onFailedToLoad(unitId, groupId, LorlevikErrorCode.NO_ADS);
            }
        });
    }

    private void debugLog(String message) {
        if (settings != null && settings.isDebugMode()) Log.d(TAG, message);
    }
}
