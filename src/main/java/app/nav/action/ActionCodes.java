/*
 * Gathers navigation action ids and one destination id as static constants; the private
 * constructor leaves the class without instances.
 */
package app.nav.action;

/** Ids of the navigation actions (and the alert-dialog destination) shared by the screens. */
public final class ActionCodes {
    /**
     * The ordinal names hide which action they hold: this one holds the background-location
     * request action and the next the dismiss-dialog action, while the third to sixth use ids with
     * matching generic names.
     */
    public static final int firstArgumentlessAction = R.id.action_request_background_location;
    public static final int secondArgumentlessAction = R.id.action_dismiss_dialog;
    public static final int thirdArgumentlessAction = R.id.third_argumentless_action;
    public static final int fourthArgumentlessAction = R.id.fourth_argumentless_action;
    public static final int fifthArgumentlessAction = R.id.fifth_argumentless_action;
    public static final int sixthArgumentlessAction = R.id.sixth_argumentless_action;
    public static final int actionDailyLoginBonus = R.id.action_daily_login_bonus;
    /**
     * An action id, distinct from alertDialog at the end, which holds the alert-dialog fragment's
     * destination id rather than an action.
     */
    public static final int actionAlertDialog = R.id.action_alert_dialog;
    public static final int actionCampaignRallyAppeal = R.id.action_campaign_rally_appeal;
    public static final int actionCampaignRallyCheckPoint = R.id.action_campaign_rally_check_point;
    public static final int actionCheckInBonus = R.id.action_check_in_bonus;
    public static final int actionCheckInWelciaBonus = R.id.action_check_in_welcia_bonus;
    public static final int actionDoubleMilesGuide = R.id.action_double_miles_guide;
    public static final int actionVideoRewardBonus = R.id.action_video_reward_bonus;
    public static final int actionIamFirstDownloadBonus = R.id.action_iam_first_download_bonus;
    public static final int actionIamSimpleMessage = R.id.action_iam_simple_message;
    public static final int actionMealRecord = R.id.action_meal_record;
    public static final int actionRallyCheckPoint = R.id.action_rally_check_point;
    public static final int actionRallyCheckPointBonus = R.id.action_rally_check_point_bonus;
    public static final int actionSignUp = R.id.action_sign_up;
    public static final int actionSpecialOfferBonus = R.id.action_special_offer_bonus;
    public static final int actionZalleTixProcedureCompleted = R.id.action_zalle_tix_procedure_completed;
    /**
     * The only constant here that is a destination in the graph rather than a transition to one,
     * so it cannot stand in for actionAlertDialog where an action id is expected.
     */
    public static final int alertDialog = R.id.alertDialogFragment;

    private ActionCodes() {
    }
}
