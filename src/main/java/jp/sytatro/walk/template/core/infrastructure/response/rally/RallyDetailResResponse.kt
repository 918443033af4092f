/*
 * Defines the rally detail payload: a type, three thumbnail images, five color strings and three
 * lists of metadata and achievement images. Because every property is non-null, Moshi's generated
 * adapter rejects a payload in which any of these keys is missing or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailResResponse(
    @Json(name = "type") val type: String,
    @Json(name = "background_image") val backgroundImage: ThumbnailImageResponse,
    @Json(name = "player_icon_image") val playerIconImage: ThumbnailImageResponse,
    @Json(name = "title_image") val titleImage: ThumbnailImageResponse,
    @Json(name = "checkpoint_text_color") val checkpointTextColor: String,
    @Json(name = "checkpoint_step_count_color") val checkpointStepCountColor: String,
    @Json(name = "checkpoint_border_color") val checkpointBorderColor: String,
    @Json(name = "checkpoint_icon_color") val checkpointIconColor: String,
    @Json(name = "start_background_color") val startBackgroundColor: String,
    @Json(name = "checkpoint_metadata") val checkPointImages: List<RallyDetailMataDataResponse>,
    @Json(name = "step_achievement_images") val stepAchievementImages: List<RallyStepAchievementImagesResponse>,
    @Json(name = "mile_achievement_images") val mileAchievementImages: List<RallyMileAchievementImagesResponse>,
)
