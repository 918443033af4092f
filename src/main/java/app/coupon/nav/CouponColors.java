/*
 * Colour resource ids of the coupon screens, as constants equal to their R.color fields; the
 * private constructor stops instances.
 */
package app.coupon.nav;

import jp.co.zenmetro.thealthcare.R;

/** Colours of the coupon screens. */
public final class CouponColors {
    public static final int placeholderColor = R.color.coupon_image_placeholder;
    public static final int subtitleColor = R.color.coupon_used_text;

    private CouponColors() {
    }
}
