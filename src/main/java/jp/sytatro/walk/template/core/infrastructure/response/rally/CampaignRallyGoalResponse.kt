/*
 * Models a rally goal with an id, nested display data and an optional reward, and flattens it into
 * the CampaignRallyGoal dto.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CampaignRallyGoal

@JsonClass(generateAdapter = true)
data class CampaignRallyGoalResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "display") val display: CampaignRallyDisplayResponse,
    @Json(name = "reward") val reward: CampaignRallyRewardResponse?,
) {
    /**
     * Display fields are lifted to the top level, the banner URL comes from getImageByDpi with the
     * context, and an absent reward stays null.
     */
    fun toEntity(context: Context): CampaignRallyGoal =
        CampaignRallyGoal(
            id = id,
            title = display.title,
            bannerImageUrl = display.bannerImage.getImageByDpi(context),
            description = display.description,
            reward = reward?.toEntity(),
        )
}
