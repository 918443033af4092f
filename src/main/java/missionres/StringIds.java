/*
 * Holds the string resource ids of the mission screens as named constants, so callers read them
 * from here rather than from R directly. Each field copies one R.string id unchanged, and the
 * private constructor keeps the class from being instantiated.
 */
package missionres;

import jp.co.zenmetro.thealthcare.R;

/** Strings of the mission screens. */
public final class StringIds {
    public static final int missionDetailTitle = R.string.mission_detail_title;
    public static final int missionDatePattern = R.string.mission_date_pattern;
    public static final int missionPeriodFormat = R.string.mission_period_format;
    public static final int missionRewardMilesFormat = R.string.mission_reward_miles_format;
    public static final int missionRewardCoupon = R.string.mission_reward_coupon;
    public static final int missionCorrect = R.string.mission_correct;
    public static final int missionIncorrect = R.string.mission_incorrect;
    public static final int missionAnswered = R.string.mission_answered;
    public static final int missionResultThanks = R.string.mission_result_thanks;

    private StringIds() {
    }
}
