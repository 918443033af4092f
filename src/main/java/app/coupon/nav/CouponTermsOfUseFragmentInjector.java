package app.coupon.nav;

import jp.sytatro.walk.template.coupon.CouponTermsOfUseFragment;

/** Injects the coupon terms-of-use fragment's members. */
public interface CouponTermsOfUseFragmentInjector {
    void inject(CouponTermsOfUseFragment fragment);
}
