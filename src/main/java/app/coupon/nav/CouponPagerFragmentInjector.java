package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponPagerFragment;

/** Injects the coupon pager fragment's members. */
public interface CouponPagerFragmentInjector {
    void inject(CouponPagerFragment fragment);
}
