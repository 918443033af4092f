/*
 * Declares one void inject method taking a CampaignRallyFragment instance.
 */
package app.navigation.args;

import jp.sytatro.walk.template.rally.CampaignRallyFragment;

public interface CampaignRallyInjector {
    void inject(CampaignRallyFragment instance);
}
