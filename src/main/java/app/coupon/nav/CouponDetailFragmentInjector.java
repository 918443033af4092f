package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponDetailFragment;

/** Injects the coupon detail fragment's members. */
public interface CouponDetailFragmentInjector {
    void inject(CouponDetailFragment fragment);
}
