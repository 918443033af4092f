package app.schema

import dto.CouponError

/**
 * couponId is the coupon's own id, stored in the id column rather than a separate key.
 */
data class CouponErrorSchema(
    val couponId: Long,
) {
    companion object {
        fun fromCouponId(couponId: Long): CouponErrorSchema =
            CouponErrorSchema(
                couponId = couponId,
            )
    }

    fun toCouponRecord(): CouponError =
        CouponError(
            id = couponId,
        )
}
