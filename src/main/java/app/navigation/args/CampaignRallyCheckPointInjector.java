/*
 * Declares one void inject method taking a CampaignRallyCheckPointDialogFragment object.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.CampaignRallyCheckPointDialogFragment;

public interface CampaignRallyCheckPointInjector {
    void inject(CampaignRallyCheckPointDialogFragment object);
}
