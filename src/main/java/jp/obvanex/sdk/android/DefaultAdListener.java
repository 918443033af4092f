/*
 * Adapts ad controller callbacks to an AdViewCallback. Playback start and close are forwarded to
 * the callback, while errors and clicks are reported through CampaignStatus under the placement id
 * captured at construction; the remaining playback hooks do nothing.
 */
package jp.obvanex.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class DefaultAdListener implements AdController {
    private final AdViewCallback listener;
    private final String appId;
    private final Context context;

    DefaultAdListener(AdViewCallback listener, AdOptions appInfo, Context context) {
        this.listener = listener;
        // Only the placement id is kept from the options, and both CampaignStatus reports below
        // use it.
        this.appId = appInfo.getPlacementId();
        this.context = context;
    }

    @Override
    public void startVideo() {
        listener.onPlay();
    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void onVideoCompleted(Boolean viewComplete) {
        //ignored
    }

    @Override
    public void onError(fn.AdEvent adEvent) {
        CampaignStatus.reportError(adEvent, appId);
    }

    @Override
    public void closeAd(String event) {
        listener.onClose();
    }

    @Override
    public void openClickUrl(String clickUrl) {
        // The click is reported only after the launch call returns, so an exception thrown while
        // launching skips the report.
        IntentLauncher.launch(context, Uri.parse(clickUrl), Intent.FLAG_ACTIVITY_NEW_TASK);
        CampaignStatus.reportClick(appId);
    }

    @Override
    public void pauseVideo() {
        //ignored
    }

    @Override
    public void resumeVideo() {
        //ignored
    }

    @Override
    public void startPlayback() {

    }

    @Override
    public int getDuration() {
        // Duration is always reported as zero.
        return 0;
    }

}
