package app.schema

import dto.CouponError

/**
 * id holds the coupon's own id, not a separate key.
 */
data class CouponErrorSchema(
    val id: Long,
) {
    companion object {
        fun fromCouponId(couponId: Long): CouponErrorSchema =
            CouponErrorSchema(
                id = couponId,
            )
    }

    fun toCouponRecord(): CouponError =
        CouponError(
            couponId = id,
        )
}
