/*
 * Holds the check-point impression payload read from JSON under snake_case keys and turns it into
 * the CampaignRallyCheckPointImpression dto; the bonus image may be absent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CampaignRallyCheckPointImpression

@JsonClass(generateAdapter = true)
data class CampaignRallyCheckPointImpressionResponse(
    @Json(name = "check_bonus_image") val checkBonusImage: ThumbnailImageResponse?,
    @Json(name = "amount") val amount: Long,
) {
    /**
     * A missing image gives a null URL without calling getImageByDpi, and amount passes through
     * unchanged.
     */
    fun toEntity(context: Context): CampaignRallyCheckPointImpression =
        CampaignRallyCheckPointImpression(
            checkBonusImageUrl = checkBonusImage?.getImageByDpi(context),
            amount = amount,
        )
}
