package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponListActivity;

/** Injects the coupon list activity's members. */
public interface CouponListComponent {
    void inject(CouponListActivity activity);
}
