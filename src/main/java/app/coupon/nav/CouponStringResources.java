/*
 * String resource ids used across the coupon screens, as constants equal to their R.string fields.
 * Several resources can be reached under more than one name, so changing one constant leaves its
 * aliases pointing at the old string.
 */
package app.coupon.nav;

import jp.co.zenmetro.thealthcare.R;

/** String resources of the coupon screens. */
public final class CouponStringResources {
    public static final int cancel = R.string.coupon_dialog_cancel;
    public static final int countdownFormat = R.string.coupon_countdown_format;
    public static final int couponDatePattern = R.string.coupon_date_pattern;
    public static final int couponDetailTab = R.string.coupon_detail_tab;
    public static final int couponDetailTitle = R.string.coupon_detail_title;
    public static final int couponListTitle = R.string.coupon_list_title;
    public static final int couponTermsOfUseTab = R.string.coupon_terms_of_use_tab;
    public static final int couponTitle = R.string.coupon_title;
    public static final int couponUseTitle = R.string.coupon_use_title;
    /**
     * This constant and datePattern below point at the same resource as couponDatePattern.
     */
    public static final int dateFormat = R.string.coupon_date_pattern;
    public static final int datePattern = R.string.coupon_date_pattern;
    /**
     * Points at the used-coupon subtitle string.
     */
    public static final int defaultSubtitle = R.string.coupon_used_subtitle;
    public static final int errorMessageFormat = R.string.coupon_barcode_error_format;
    public static final int localAuthCancelText = R.string.coupon_local_auth_cancel;
    public static final int localAuthDescription = R.string.coupon_local_auth_description;
    public static final int localAuthTitle = R.string.coupon_local_auth_title;
    public static final int ok = R.string.coupon_dialog_ok;
    public static final int oneTimeNotice = R.string.coupon_one_time_notice;
    public static final int periodFormat = R.string.coupon_valid_period;
    /**
     * The Active pair uses the one-time strings, and the Inactive pair below uses the repeat
     * strings.
     */
    public static final int timeLimitActive = R.string.coupon_time_limit_one_time;
    public static final int timeLimitActiveFormat = R.string.coupon_time_limit_one_time_format;
    public static final int timeLimitDialogMessage = R.string.coupon_time_up_message;
    public static final int timeLimitInactive = R.string.coupon_time_limit_repeat;
    public static final int timeLimitInactiveFormat = R.string.coupon_time_limit_repeat_format;
    /**
     * Same resource as periodFormat.
     */
    public static final int validPeriod = R.string.coupon_valid_period;

    private CouponStringResources() {
    }
}
