package app.coupon.nav;

import jp.co.zenmetro.thealthcare.R;

/** Drawables of the coupon screens. */
public final class CouponDrawables {
    public static final int containerBackground = R.drawable.coupon_used_background;

    private CouponDrawables() {
    }
}
