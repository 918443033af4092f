/*
 * Maps a campaign rally goal's reward to one of two storable forms, mile or coupon, and back
 * again. The reward type is converted through its key on each trip.
 */
package app.schema

import dto.CampaignRallyGoal
import dto.Reward
import app.model.RewardType2
import dto.RewardType

sealed class CampaignRallyGoalReward {

    companion object {
        /**
         * Rewards other than Mile or Coupon give null. The stored id is the goal's id, not an id
         * of the reward.
         */
        fun of(campaignRallyGoal: CampaignRallyGoal): CampaignRallyGoalReward? =
            when (val reward = campaignRallyGoal.reward) {
                is Reward.Mile -> CampaignRallyGoalRewardMileSchema(
                    id = campaignRallyGoal.id,
                    type = RewardType.fromKey(reward.rewardType.value),
                    amount = reward.amount,
                )

                is Reward.Coupon -> CampaignRallyGoalRewardCouponSchema(
                    id = campaignRallyGoal.id,
                    type = RewardType.fromKey(reward.rewardType.value),
                    couponId = reward.couponId,
                )

                else -> null
            }
    }

    abstract val type: RewardType

    /**
     * type.key is passed to RewardType2.fromValue to rebuild the domain reward type.
     */
    fun toDomain(): Reward = when (this) {
        is CampaignRallyGoalRewardMileSchema -> Reward.Mile(
            rewardType = RewardType2.fromValue(type.key),
            amount = amount
        )

        is CampaignRallyGoalRewardCouponSchema -> Reward.Coupon(
            rewardType = RewardType2.fromValue(type.key),
            couponId = couponId
        )
    }
}
