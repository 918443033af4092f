/*
 * Drawable resource ids for the check-in dialogs as static constants, four headers and one image;
 * the private constructor keeps the class from being instantiated.
 */
package args;

import jp.co.zenmetro.thealthcare.R;

/** Header and bonus pictures of the check-in bonus dialogs. */
public final class CheckInDrawables {
    public static final int headerWithBonus = R.drawable.check_in_header_with_bonus;
    public static final int headerWithoutBonus = R.drawable.check_in_header_without_bonus;
    public static final int headerBeforeLimit = R.drawable.check_in_header_before_limit;
    public static final int headerLimitReached = R.drawable.check_in_header_limit_reached;
    public static final int imageBeforeLimit = R.drawable.check_in_image_before_limit;

    private CheckInDrawables() {
    }
}
