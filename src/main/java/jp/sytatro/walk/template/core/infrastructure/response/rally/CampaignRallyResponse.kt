/*
 * Wraps a campaign status string and a campaign resource read from JSON, and converts both into
 * the CampaignRally dto.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CampaignRally
import dto.CampaignStatus

@JsonClass(generateAdapter = true)
data class CampaignRallyResponse(
    @Json(name = "status") val status: String,
    @Json(name = "campaign") val campaign: CampaignResourceResponse,
) {
    /**
     * The raw status key goes through CampaignStatus.fromKey, and the resource conversion needs
     * the Context passed in.
     */
    fun toEntity(context: Context): CampaignRally =
        CampaignRally(
            status = CampaignStatus.fromKey(status),
            campaignResource = campaign.toEntity(context),
        )
}
