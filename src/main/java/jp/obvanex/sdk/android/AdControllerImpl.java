/*
 * Drives one fullscreen video ad. It forwards playback commands to the VideoPlayer, posting start,
 * pause and resume to the activity's UI thread, and reports start, end, click and failure through
 * CampaignStatus with the slot's trackingInfo. The flags sentStart and sentProgress let each of
 * the start and end reports go out at most once per instance, while VideoEventHandler callbacks
 * fire on every call. Closing first notifies the handler and then asks the activity to finish with
 * the given status.
 */
package jp.obvanex.sdk.android;

import android.content.Intent;
import android.net.Uri;

class AdControllerImpl implements AdController{
    private final VideoEventHandler videoCallbacks;
    private final VideoProgressReporter progressReporter;
    private final VideoPlayer player;
    private final AdFullscreenActivity activity;
    private final AdSlot adData;
    /**
     * Guards the end report so that repeated completion calls send it only once.
     */
    private boolean sentProgress = false;
    /**
     * Guards the start report; it is read and written only inside the UI-thread runnable.
     */
    private boolean sentStart = false;

    @Override
    public int getDuration() {
        try {
            // Blocks until the player is prepared; an interrupt is swallowed and the duration is
            // read anyway.
            player.awaitPrepared();
        } catch (InterruptedException ignored) {}
        return player.getDuration();
    }

    @Override
    public void startVideo() {
        ErrorLogger.logThrowable("IAdController#startVideo", "", "", null);

        startPlayback();
    }

    @Override
    public void onVideoCompleted(Boolean playCompleted) {
        // Positions are in milliseconds and are truncated to whole seconds, so 15500 becomes 15.
        int current = player.getCurrentPosition() / 1000;

        int duration = player.getDuration() / 1000;

        progressReporter.reportProgress(current, playCompleted, duration, player.getVideoWidth());

        // A finished play reports the full length: with 15 and 30 seconds, true gives 30 and false
        // gives 15. playCompleted is unboxed, so null throws NullPointerException.
        int position = playCompleted ? duration : current;

        if (!sentProgress) {
            sentProgress = true;

            CampaignStatus.sendVideoEnd(position, playCompleted, duration, adData.trackingInfo);
        }

        videoCallbacks.onVideoEnd();
    }

    @Override
    public void onError(fn.AdEvent event) {
        CampaignStatus.sendFailure(event, adData.trackingInfo);
    }

    @Override
    public void openClickUrl(String url) {
        ErrorLogger.logThrowable("IAdController#openClickUrl", "clickUrl=" + url, "", null);
        // The launch uses the base context rather than the Activity, which is why NEW_TASK is set.
        IntentLauncher.launch(activity.getBaseContext(), Uri.parse(url), Intent.FLAG_ACTIVITY_NEW_TASK);
        CampaignStatus.sendClick(adData.trackingInfo);
    }

    @Override
    public void startPlayback() {
        ErrorLogger.logThrowable("IAdController#startVideo", "", "", null);

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    player.start();
                    videoCallbacks.onVideoStart();

                    if (!sentStart) {
                        sentStart = true;

                        CampaignStatus.sendStart(adData.trackingInfo);
                    }
                }
            });

        } catch (Exception e) {
            // runOnUiThread runs the task at once when already on the UI thread, and only then can
            // errors from start reach here; the ad then reports a VIDEO failure and closes.
            ErrorLogger.printStackIfDebug("VideoView#onPrepared interrupted", "", e);

            CampaignStatus.sendFailure(fn.AdEvent.VIDEO, adData.trackingInfo);
            activity.finish();
        }
    }

    @Override
    public void pauseVideo() {
        ErrorLogger.logThrowable("IAdController#pauseVideo", "", "", null);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    player.pause();
                }
            });
    }

    @Override
    public void resumeVideo() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                player.start();
            }
        });
    }

    @Override
    public void stopVideo() {
        player.releasePlayer();
    }

    @Override
    public void closeAd(String closeStatus) {
        ErrorLogger.logThrowable("IAdController#closeAd", "", "", null);

        videoCallbacks.onVideoEnd();
        activity.finishAd(closeStatus);
    }

    AdControllerImpl(AdFullscreenActivity activity, VideoPlayer player, VideoProgressReporter progressReporter, VideoEventHandler videoCallbacks, AdSlot adData) {
        this.activity = activity;
        this.player = player;
        this.progressReporter = progressReporter;
        this.videoCallbacks = videoCallbacks;
        this.adData = adData;
    }
}
