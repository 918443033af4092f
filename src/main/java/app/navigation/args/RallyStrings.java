/*
 * Gathers the Android string resource ids that the rally screens use into int constants, so
 * callers pass a field of this holder to getString or setText instead of naming R.string entries
 * directly. The class holds no state or behaviour, and its private constructor keeps it from being
 * instantiated.
 */
package app.navigation.args;

import jp.co.zenmetro.thealthcare.R;

/** Texts of the rally screens. */
public final class RallyStrings {
    /**
     * Close action; it is a separate resource from closeLabel, which points at the campaign close
     * string.
     */
    public static final int close = R.string.rally_close;
    public static final int checkPointStepCount = R.string.rally_check_point_step_count;
    public static final int campaignRallyDateFormat = R.string.rally_campaign_date_format;
    public static final int fitnessBugReportCheck = R.string.rally_fitness_bug_report_check;
    public static final int campaignRallyPeriod = R.string.rally_campaign_period;
    public static final int limitFaqLinkText = R.string.rally_limit_faq_link;
    public static final int stepLimitErrorText = R.string.rally_step_limit_error;
    /**
     * Despite its name, this field resolves to the rally_step_count_share string.
     */
    public static final int stepCountHint = R.string.rally_step_count_share;
    public static final int startLabel = R.string.rally_campaign_start;
    public static final int closeLabel = R.string.rally_campaign_close;
    public static final int checkedMileText = R.string.rally_checked_mile;
    public static final int bonusCountText = R.string.rally_bonus_count;
    public static final int campaignTitle = R.string.rally_campaign_title;
    public static final int finishedTitle = R.string.rally_finished_title;
    public static final int endedCampaignRallyMessage = R.string.rally_campaign_ended;
    public static final int fitnessNotAvailableHint = R.string.rally_fitness_not_available_hint;
    public static final int shareReferralCode = R.string.rally_share_referral_code;
    public static final int fitnessNotAvailable = R.string.rally_fitness_not_available;
    /**
     * Tab labels; the campaign and finished screen titles are separate resources, held in
     * campaignTitle and finishedTitle.
     */
    public static final int campaign = R.string.rally_tab_campaign;
    public static final int finished = R.string.rally_tab_finished;

    private RallyStrings() {
    }
}
