package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponUseFragment;

/** Injects the coupon use fragment's members. */
public interface CouponUseFragmentInjector {
    void inject(CouponUseFragment fragment);
}
