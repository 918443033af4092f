package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponDetailActivity;

/** Injects the coupon detail activity's members. */
public interface CouponDetailComponent {
    void inject(CouponDetailActivity activity);
}
