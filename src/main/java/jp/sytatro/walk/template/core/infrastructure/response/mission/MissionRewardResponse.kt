/*
 * A sealed base for mission reward payloads in which each subtype keeps the raw type string and
 * turns itself into a Reward through toEntity. Both subtypes map the string with
 * RewardType2.fromValue; the mile variant adds an amount and the coupon variant a coupon ID.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import app.model.RewardType2
import com.squareup.moshi.Json
import dto.Reward

sealed class MissionRewardResponse {
    abstract val type: String

    abstract fun toEntity(): Reward

    data class MissionRewardMileResponse(
        @Json(name = "type")
        override val type: String,
        @Json(name = "amount")
        val amount: Int
    ) : MissionRewardResponse() {
        override fun toEntity(): Reward.Mile {
            return Reward.Mile(rewardType = RewardType2.fromValue(type), amount = amount)
        }
    }

    data class MissionRewardCouponResponse(
        @Json(name = "type")
        override val type: String,
        @Json(name = "coupon_id")
        val couponId: Long
    ) : MissionRewardResponse() {
        override fun toEntity(): Reward.Coupon {
            return Reward.Coupon(rewardType = RewardType2.fromValue(type), couponId = couponId)
        }
    }
}
