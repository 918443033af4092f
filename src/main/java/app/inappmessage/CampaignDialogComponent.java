package app.inappmessage;

import jp.sytatro.walk.template.campaign.IAMSimpleMessageDialogFragment;

/** Injects the members of IAMSimpleMessageDialogFragment (fragment level). */
public interface CampaignDialogComponent {
    void inject(IAMSimpleMessageDialogFragment fragment);
}
