package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponParentFragment;

/** Injects the coupon parent fragment's members. */
public interface CouponParentFragmentInjector {
    void inject(CouponParentFragment fragment);
}
