/*
 * Converts a coupon's reward to and from a storage row. toSchema picks the row class from the
 * reward's runtime type and copies the coupon id and that reward's fields. toDetail on each row
 * rebuilds the matching CouponDisplay with the same type and fields. No field of the Coupon other
 * than its id and reward goes into these rows.
 */
package app.schema

import app.model.CodeType
import dto.Coupon
import dto.CouponDisplay

/**
 * The reward part of a stored coupon, one table per kind, each keyed by couponId.
 */
sealed class CouponSchema {
    abstract val couponId: Long
    abstract val type: CodeType

    /**
     * Reverse of toSchema: rebuilds the reward from the row's type and fields; couponId is not
     * part of the result.
     */
    abstract fun toDetail(): CouponDisplay

    data class JanCodeSchema(
        override val couponId: Long,
        override val type: CodeType,
        val janCode: String,
        val description: String?,
    ) : CouponSchema() {
        override fun toDetail() = CouponDisplay.JanCode(type, janCode, description)
    }

    data class FixedUrlSchema(
        override val couponId: Long,
        override val type: CodeType,
        val url: String,
    ) : CouponSchema() {
        override fun toDetail() = CouponDisplay.FixedUrl(type, url)
    }

    data class UniqueCodeSchema(
        override val couponId: Long,
        override val type: CodeType,
        val couponCode: String,
    ) : CouponSchema() {
        override fun toDetail() = CouponDisplay.UniqueCode(type, couponCode)
    }

    data class ImageSchema(
        override val couponId: Long,
        override val type: CodeType,
        val imageUrl: String,
        val description: String?,
    ) : CouponSchema() {
        override fun toDetail() = CouponDisplay.CouponImage(type, imageUrl, description)
    }

    companion object {
        /**
         * The row takes the coupon's id as couponId and the fields of its reward.
         */
        fun toSchema(coupon: Coupon): CouponSchema =
            when (val reward = coupon.reward) {
                is CouponDisplay.JanCode -> JanCodeSchema(coupon.id, reward.type, reward.janCode, reward.description)
                is CouponDisplay.FixedUrl -> FixedUrlSchema(coupon.id, reward.type, reward.url)
                is CouponDisplay.UniqueCode -> UniqueCodeSchema(coupon.id, reward.type, reward.couponCode)
                is CouponDisplay.CouponImage -> ImageSchema(coupon.id, reward.type, reward.imageUrl, reward.description)
            }
    }
}
