package app.data.source

import dto.Coupon
import dto.Coupons

/**
 * Coupons, stored locally and on the server, with the inherited network check.
 */
interface PointDataSource : NetworkConnectivity {
    suspend fun loadFailedCouponDeactivationIds(): List<Long>

    suspend fun fetchCoupons(page: Long): Coupons

    suspend fun fetchCoupon(coupon: Coupon): Coupon

    suspend fun deactivateCoupon(couponId: Long)

    suspend fun deleteStoredCoupon(coupon: Coupon)

    suspend fun loadStoredCoupon(coupon: Coupon): Coupon?

    suspend fun activateCoupon(coupon: Coupon): Coupon
}
