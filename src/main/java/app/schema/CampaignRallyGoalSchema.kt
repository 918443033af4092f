package app.schema

import dto.CampaignRallyGoal

data class CampaignRallyGoalSchema(
    val id: Long,
    val title: String,
    val bannerImageUrl: String,
    val description: String,
    val rallyId: Long,
) {

    companion object {
        /**
         * campaignRallyGoal.reward is not copied here, so store it separately through
         * CampaignRallyGoalReward.of.
         */
        fun of(
            campaignRallyGoal: CampaignRallyGoal,
            rallyId: Long
        ): CampaignRallyGoalSchema =
            with(campaignRallyGoal) {
                CampaignRallyGoalSchema(
                    id = id,
                    title = title,
                    bannerImageUrl = bannerImageUrl,
                    description = description,
                    rallyId = rallyId,
                )
            }
    }

    /**
     * A null reward yields a goal whose reward is null.
     */
    fun toDomain(reward: CampaignRallyGoalReward?): CampaignRallyGoal =
        CampaignRallyGoal(
            id = id,
            title = title,
            bannerImageUrl = bannerImageUrl,
            description = description,
            reward = reward?.toDomain(),
        )
}
