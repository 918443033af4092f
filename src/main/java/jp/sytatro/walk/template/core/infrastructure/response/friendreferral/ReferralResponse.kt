/*
 * Holds the referral JSON reply, which has a code, a mile bonus and two monthly reward limits, all
 * required, and converts it into the FriendReferral dto.
 */
package jp.sytatro.walk.template.core.infrastructure.response.friendreferral

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.FriendReferral

@JsonClass(generateAdapter = true)
data class ReferralResponse(
    @Json(name = "code") val code: String,
    @Json(name = "mile_bonus") val mileBonus: Int,
    @Json(name = "monthly_over_reward_limitation") val monthlyOverRewardLimitation: Int,
    @Json(name = "monthly_reward_limitation") val monthlyRewardLimitation: Int,
) {
    /**
     * The two limits move to dto fields whose names drop the word Reward.
     */
    fun toEntity(): FriendReferral {
        return FriendReferral(
            code = code,
            mileBonus = mileBonus,
            monthlyOverLimitation = monthlyOverRewardLimitation,
            monthlyLimitation = monthlyRewardLimitation,
        )
    }
}
