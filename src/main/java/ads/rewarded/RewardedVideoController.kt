/*
 * Shows a rewarded video ad for one of two placements behind a loading dialog the user cannot
 * dismiss, and wires SDK callbacks to the caller's reward, logging and error handlers. Each show
 * call builds the dialog, gets the SDK video instance, attaches a listener and resets the shared
 * adReady flag. It then either plays an ad that is already loaded or starts a load. The dialog's
 * cancel button clears the flag, and onLoaded checks it, so a load that finishes after
 * cancellation does not start playback.
 */
package ads.rewarded

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import jp.lorlevik.fluctsdk.LorlevikErrorCode
import jp.lorlevik.fluctsdk.LorlevikRewardedVideo
import jp.lorlevik.fluctsdk.LorlevikRewardedVideoSettings
import jp.sytatro.walk.template.core.domain.exceptions.VideoRewardPlayException
import app.model.AnalyticsEvent
import ui.VideoStrings

class RewardedVideoController() {
    // Cleared when the user cancels loading, so a late onLoaded does not show the video
    private var adReady = true
    /**
     * Built lazily on the first show call, then the same object is passed for both placements.
     */
    private val videoSettings: LorlevikRewardedVideoSettings by lazy { buildVideoSettings() }

    private fun markNotReady() {
        adReady = false
    }

    private fun markReady() {
        adReady = true
    }

    /**
     * Back press and outside touches cannot close the dialog, so the button is the only way out
     * while loading; cancelVideo runs first so the ready flag is already cleared when the caller's
     * postCancelingVideo runs.
     */
    private fun createDialog(
        context: Context,
        cancelVideo: () -> Unit,
        postCancelingVideo: () -> Unit
    ): AlertDialog =
        AlertDialog.Builder(context)
            .setMessage(VideoStrings.rewarded_video_loading_message)
            .setPositiveButton(VideoStrings.rewarded_video_cancel) { _, _ ->
                cancelVideo.invoke()
                postCancelingVideo.invoke()
            }
            .setCancelable(false)
            .create()

    private fun buildVideoSettings() = LorlevikRewardedVideoSettings.Builder()
        .testMode(false)
        .debugMode(false)
        .build()

    /**
     * Routes SDK callbacks to the per-request closures; load and play failures go to handleError
     * and are logged with groupId "" and code 0 when the SDK passes null.
     */
    private fun attachListener(
        video: LorlevikRewardedVideo,
        onShown: () -> Unit,
        awardMiles: () -> Unit,
        logEvent: (AnalyticsEvent) -> Unit,
        handleError: (Throwable) -> Unit,
        activity: FragmentActivity,
    ) {
        video.setListener(
            object : LorlevikRewardedVideo.Listener {
                override fun onClosed(videoUnitId: String?, groupId: String?) {}

                override fun onFailedToLoad(videoUnitId: String?, groupId: String?, errorCode: LorlevikErrorCode?) {
                    // Callbacks that arrive after the activity is destroyed are dropped, so no
                    // dialog or error handling runs against a dead activity.
                    if (activity.isDestroyed) return
                    handleError.invoke(VideoRewardPlayException(errorCode?.name ?: "failed to load video"))
                    logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.FailedToLoad(groupId ?: "", errorCode?.code ?: 0))
                }

                override fun onFailedToPlay(videoUnitId: String?, groupId: String?, errorCode: LorlevikErrorCode?) {
                    if (activity.isDestroyed) return
                    handleError.invoke(VideoRewardPlayException(errorCode?.name ?: "failed to play video"))
                    logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.FailedToPlay(groupId ?: "", errorCode?.code ?: 0))
                }

                override fun onLoaded(videoUnitId: String?, groupId: String?) {
                    if (activity.isDestroyed) return
                    // After a cancel the loaded ad is not shown, but the Loaded event is still
                    // logged either way.
                    if (adReady) {
                        onShown.invoke()
                        video.show()
                    }
                    logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.Loaded(groupId ?: ""))
                }

                override fun onOpened(videoUnitId: String?, groupId: String?) {}

                override fun onShouldReward(videoUnitId: String?, groupId: String?) {
                    awardMiles.invoke()
                    logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.ShouldReward(groupId ?: ""))
                }

                override fun onStarted(videoUnitId: String?, groupId: String?) {}
            }
        )
    }

    fun showHomeVideo(
        activity: FragmentActivity,
        awardMiles: () -> Unit,
        postCancelingVideo: () -> Unit,
        logEvent: (AnalyticsEvent) -> Unit,
        handleError: (Throwable) -> Unit,
    ) {
        // Only clears the ready flag and logs; a pending load keeps running and is simply not
        // shown when it finishes.
        val cancel: () -> Unit = {
            markNotReady()
            logEvent.invoke(AnalyticsEvent.ClickEvent.VideoRewardLoadingCancel("YOUR_HOME_UNIT_ID"))
        }
        val dialog = createDialog(activity, cancel, postCancelingVideo)
        dialog.show()
        val video = LorlevikRewardedVideo.getInstance(
            "YOUR_HOME_GROUP_ID",
            "YOUR_HOME_UNIT_ID",
            activity,
            videoSettings
        )
        // Passed as onShown and also called on the cached-ad path, so it checks isShowing before
        // dismissing the loading dialog.
        val open: () -> Unit = {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.Show("YOUR_HOME_UNIT_ID"))
        }
        // Wraps the caller's handler so a failure also closes the loading dialog first.
        val handleErrorWithDialog: (Throwable) -> Unit = { throwable ->
            if (dialog.isShowing) dialog.dismiss()
            handleError.invoke(throwable)
        }
        attachListener(video, open, awardMiles, logEvent, handleErrorWithDialog, activity)
        // Resets a flag that an earlier cancel may have cleared; it is set before loadAd so this
        // request's onLoaded sees true.
        markReady()
        // An ad already loaded on this instance plays at once without logging Load; otherwise
        // playback waits for onLoaded.
        if (video.isAdLoaded) {
            open.invoke()
            video.show()
        } else {
            video.loadAd()
            logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.Load("YOUR_HOME_UNIT_ID"))
        }
    }

    /**
     * Same flow as showHomeVideo, using the mission group and unit identifiers for the instance
     * and every logged event.
     */
    fun showMissionVideo(
        activity: FragmentActivity,
        awardMiles: () -> Unit,
        postCancelingVideo: () -> Unit,
        logEvent: (AnalyticsEvent) -> Unit,
        handleError: (Throwable) -> Unit,
    ) {
        val cancel: () -> Unit = {
            markNotReady()
            logEvent.invoke(AnalyticsEvent.ClickEvent.VideoRewardLoadingCancel("YOUR_MISSION_UNIT_ID"))
        }
        val dialog = createDialog(activity, cancel, postCancelingVideo)
        dialog.show()
        val video = LorlevikRewardedVideo.getInstance(
            "YOUR_MISSION_GROUP_ID",
            "YOUR_MISSION_UNIT_ID",
            activity,
            videoSettings
        )
        val open: () -> Unit = {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.Show("YOUR_MISSION_UNIT_ID"))
        }
        val handleErrorWithDialog: (Throwable) -> Unit = { throwable ->
            if (dialog.isShowing) dialog.dismiss()
            handleError.invoke(throwable)
        }
        attachListener(video, open, awardMiles, logEvent, handleErrorWithDialog, activity)
        markReady()
        if (video.isAdLoaded) {
            open.invoke()
            video.show()
        } else {
            video.loadAd()
            logEvent.invoke(AnalyticsEvent.RewardedVideoEvent.Load("YOUR_MISSION_UNIT_ID"))
        }
    }

    companion object
}
