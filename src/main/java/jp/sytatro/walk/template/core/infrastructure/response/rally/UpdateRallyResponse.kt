/*
 * Holds a rally update response and flattens it into one Rally: the rally part is converted first,
 * then copy replaces that Rally's updatePoint and campaignRallyGoal with the converted point and
 * the optional campaign.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Rally

@JsonClass(generateAdapter = true)
data class UpdateRallyResponse(
    @Json(name = "point") val point: UpdatePointResponse,
    @Json(name = "rally") val rally: RallyResponse,
    @Json(name = "campaign") val campaign: CampaignRallyGoalResponse?
) {
    fun toEntity(context: Context): Rally {
        // The locals shadow the properties, but each initializer still reads the property, since a
        // local is not in scope inside its own initializer.
        val rally = rally.toEntity(context)
        val point = point.toEntity(context)
        return rally.copy(
            updatePoint = point,
            campaignRallyGoal = campaign?.toEntity(context)
        )
    }
}
