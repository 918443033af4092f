/*
 * Holds one rally detail's metadata as read from JSON: text fields, three variants of the bonus
 * image, optional navigation and an optional check bonus. The JSON key "navigation" fills
 * modalNavigation. Name, description, hint, the three images and hasCheckBonus are required, while
 * navigation and checkBonus may be null or absent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailMataDataResponse(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "hint")
    val hint: String,
    @Json(name = "bonus_image")
    val bonusImage: ThumbnailImageResponse,
    @Json(name = "masked_bonus_image")
    val maskedBonusImage: ThumbnailImageResponse,
    @Json(name = "modal_bonus_image")
    val modalBonusImage: ThumbnailImageResponse,
    @Json(name = "navigation")
    val modalNavigation: WalkNavigationResponse?,
    @Json(name = "has_check_bonus")
    val hasCheckBonus: Boolean,
    @Json(name = "check_bonus")
    val checkBonus: CheckPointCheckBonusResponse?,
)
