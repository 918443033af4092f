package app.inappmessage;

import jp.sytatro.walk.template.campaign.IAMFirstDownloadBonusDialogFragment;

/** Injects the members of IAMFirstDownloadBonusDialogFragment (fragment level). */
public interface CampaignComponent {
    void inject(IAMFirstDownloadBonusDialogFragment fragment);
}
