/*
 * Declares one void inject method taking a CampaignRallyAppealDialogFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.CampaignRallyAppealDialogFragment;

public interface CampaignRallyAppealInjector {
    void inject(CampaignRallyAppealDialogFragment instance);
}
