/*
 * Models one reward entry as a type string plus a content object of one of two sealed subclasses,
 * coupon or mile. toEntity turns the entry into a domain Reward by delegating to whichever content
 * subclass was decoded.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Reward
import app.model.RewardType2

@JsonClass(generateAdapter = true)
data class CampaignRallyRewardResponse(
    @Json(name = "type") val type: String,
    @Json(name = "content") val content: CampaignRallyRewardContentResponse
) {

    sealed class CampaignRallyRewardContentResponse {
        abstract val type: String

        abstract fun toEntity(): Reward

        data class CampaignRallyRewardContentCouponResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "coupon_id") val couponId: Long
        ) : CampaignRallyRewardContentResponse() {
            /**
             * The content's own type, not the outer entry's type, is fed to RewardType2.fromValue.
             */
            override fun toEntity(): Reward.Coupon = Reward.Coupon(rewardType = RewardType2.fromValue(type), couponId = couponId)
        }

        data class CampaignRallyRewardContentMileResponse(
            @Json(name = "type") override val type: String,
            @Json(name = "amount") val amount: Int
        ) : CampaignRallyRewardContentResponse() {
            override fun toEntity(): Reward.Mile = Reward.Mile(rewardType = RewardType2.fromValue(type), amount = amount)
        }
    }

    /**
     * The outer type field plays no part in the result; only the content subclass and its type do.
     */
    fun toEntity(): Reward = content.toEntity()
}
