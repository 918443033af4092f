package app.data.source

import dto.Coupon
import dto.Coupons

/**
 * Coupons, stored locally and on the server, with the inherited network check.
 */
interface PointDataSource : NetworkConnectivity {
    suspend fun clearPoints(): List<Long>

    suspend fun deletePointsBefore(thresholdPointValue: Long): Coupons

    suspend fun insertPoint(coupon: Coupon): Coupon

    suspend fun loadPointsSince(pointValue: Long)

    suspend fun removePoint(coupon: Coupon)

    suspend fun savePoint(coupon: Coupon): Coupon?

    suspend fun updatePoint(coupon: Coupon): Coupon
}
