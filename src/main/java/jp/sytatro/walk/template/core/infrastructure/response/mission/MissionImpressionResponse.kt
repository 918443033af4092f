/*
 * Maps impression JSON with an optional check_bonus_image to a MissionImpression, passing the
 * image resolved by getImageByDpi for the given Context; a missing image stays null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionImpression
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@JsonClass(generateAdapter = true)
data class MissionImpressionResponse(
    @Json(name = "check_bonus_image") val checkBonusImage: ThumbnailImageResponse?,
) {
    fun toEntity(context: Context) =
        MissionImpression(checkBonusImage?.getImageByDpi(context))
}
