package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponListFragment;

/** Injects the coupon list fragment's members. */
public interface CouponListFragmentInjector {
    void inject(CouponListFragment fragment);
}
