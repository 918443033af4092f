/*
 * Models the two reward shapes a check-in response can carry, coupon and mile, as subclasses of
 * one sealed type whose fields Moshi fills from JSON keys. Callers turn either one into the
 * matching Reward5 case through toEntity. The raw type string is kept exactly as read and is only
 * mapped to a RewardType inside toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Reward5
import app.model.RewardType

sealed class CheckInRewardResponse() {
    abstract val type: String
    /**
     * Each subclass builds its own Reward5 case, so callers can convert a reward without checking
     * which subclass they hold.
     */
    abstract fun toEntity(): Reward5

    @JsonClass(generateAdapter = true)
    data class CheckInCouponRewardResponse(
        @Json(name = "type")
        override val type: String,
        @Json(name = "coupon_id")
        val couponId: Long,
        @Json(name = "annotation")
        val annotation: String?
    ) : CheckInRewardResponse() {
        /**
         * The nullable annotation is passed through unchanged, so a coupon without one reaches
         * Reward5.Coupon as null.
         */
        override fun toEntity() = Reward5.Coupon(
            RewardType.fromValue(type),
            couponId,
            annotation
        )
    }

    @JsonClass(generateAdapter = true)
    data class CheckInMileRewardResponse(
        @Json(name = "type")
        override val type: String,
        @Json(name = "amount")
        val amount: Int,
    ) : CheckInRewardResponse() {
        /**
         * Mile rewards carry only the type and an Int amount.
         */
        override fun toEntity() = Reward5.Mile(
            RewardType.fromValue(type),
            amount
        )
    }
}
