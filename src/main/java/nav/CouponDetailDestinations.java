package nav;

import jp.co.zenmetro.thealthcare.R;

/** Navigation graphs of the coupon detail screen. */
public final class CouponDetailDestinations {
    public static final int couponDetail = R.xml.nav_coupon_detail;

    private CouponDetailDestinations() {
    }
}
