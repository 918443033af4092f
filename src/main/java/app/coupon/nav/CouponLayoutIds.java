/*
 * Layout resource ids of the coupon screens, as constants equal to their R.layout fields. Some
 * layouts appear twice, once under an upper-case name and once under a camel-case one, so changing
 * one constant leaves its alias pointing at the old layout.
 */
package app.coupon.nav;

import jp.co.zenmetro.thealthcare.R;

/** Layouts of the coupon screens. */
public final class CouponLayoutIds {
    public static final int ACTIVITY_COUPON_DETAIL = R.layout.activity_coupon_detail;
    public static final int ACTIVITY_COUPON_LIST = R.layout.activity_coupon_list;
    public static final int FRAGMENT_COUPON_DETAIL = R.layout.fragment_coupon_detail;
    public static final int FRAGMENT_COUPON_LIST = R.layout.fragment_coupon_list;
    public static final int FRAGMENT_COUPON_PAGER = R.layout.fragment_coupon_pager;
    public static final int FRAGMENT_COUPON_PARENT = R.layout.fragment_coupon_parent;
    public static final int FRAGMENT_COUPON_TERMS_OF_USE = R.layout.fragment_coupon_terms_of_use;
    public static final int FRAGMENT_COUPON_USE = R.layout.fragment_coupon_use;
    public static final int ITEM_COUPON = R.layout.item_coupon;
    /**
     * Same layout as ITEM_COUPON.
     */
    public static final int couponItem = R.layout.item_coupon;
    /**
     * Same layout as FRAGMENT_COUPON_USE.
     */
    public static final int rallyContentLayout = R.layout.fragment_coupon_use;
    /**
     * Same layout as FRAGMENT_COUPON_TERMS_OF_USE.
     */
    public static final int textLayout = R.layout.fragment_coupon_terms_of_use;

    private CouponLayoutIds() {
    }
}
