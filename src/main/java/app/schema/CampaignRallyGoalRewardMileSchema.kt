package app.schema

import dto.RewardType

/**
 * id is the owning goal's id as set by CampaignRallyGoalReward.of, not a reward id.
 */
data class CampaignRallyGoalRewardMileSchema(
    val id: Long,
    override val type: RewardType,
    val amount: Int,
) : CampaignRallyGoalReward()
