/*
 * Copies R.layout ids into named int constants, several of which are aliases of one layout, in a
 * class that can't be instantiated.
 */
package app.dialog.args;

import jp.co.zenmetro.thealthcare.R;

/**
 * Layout ids of the launcher screens and of the layouts the launcher's binding mapper owns.
 */
public final class LayoutIds {
    public static final int LAUNCHER = R.layout.activity_launcher;
    /**
     * Holds the same id as LAUNCHER, so comparing a layout id against either gives the same
     * result.
     */
    public static final int activityLauncher = R.layout.activity_launcher;
    public static final int activityPermissionRequest = R.layout.activity_permission_request;
    public static final int activityPolicyConsents = R.layout.activity_policy_consents;
    /**
     * constraintRoot names activity_policy_consents, the same layout as activityPolicyConsents.
     */
    public static final int constraintRoot = R.layout.activity_policy_consents;
    public static final int dialogFragmentFirstDownloadBonus = R.layout.dialog_fragment_first_download_bonus;
    public static final int firstDownloadBonusDialog = R.layout.dialog_fragment_first_download_bonus;
    public static final int dialogFragmentFirstLogin = R.layout.dialog_fragment_first_login;
    public static final int firstLoginDialog = R.layout.dialog_fragment_first_login;
    public static final int fragmentPermissionRequest = R.layout.fragment_permission_request;
    public static final int fragmentPolicyConsents = R.layout.fragment_policy_consents;
    /**
     * webView here is a layout id for fragment_policy_consents, not a view id; ViewIds.webView
     * holds R.id.web_view.
     */
    public static final int webView = R.layout.fragment_policy_consents;
    public static final int fragmentTutorial = R.layout.fragment_tutorial;
    /**
     * imageText shares fragment_tutorial with fragmentTutorial, so both names open the same
     * layout.
     */
    public static final int imageText = R.layout.fragment_tutorial;
    public static final int itemDummyCheckpoint = R.layout.item_dummy_checkpoint;
    public static final int itemDummyMile = R.layout.item_dummy_mile;
    /**
     * item_dummy_mile and itemDummyMile hold one id, as do item_dummy_rally_fitness and
     * itemDummyRallyFitness further down.
     */
    public static final int item_dummy_mile = R.layout.item_dummy_mile;
    public static final int itemDummyProgress = R.layout.item_dummy_progress;
    public static final int itemDummyRally = R.layout.item_dummy_rally;
    public static final int itemDummyRallyFitness = R.layout.item_dummy_rally_fitness;
    public static final int item_dummy_rally_fitness = R.layout.item_dummy_rally_fitness;
    public static final int itemDummyStart = R.layout.item_dummy_start;

    private LayoutIds() {
    }
}
