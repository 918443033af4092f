package app.schema

import dto.RewardType

/**
 * id is the owning goal's id, copied by CampaignRallyGoalReward.of from CampaignRallyGoal.id.
 */
data class CampaignRallyGoalRewardCouponSchema(
    val id: Long,
    override val type: RewardType,
    val couponId: Long,
) : CampaignRallyGoalReward()
