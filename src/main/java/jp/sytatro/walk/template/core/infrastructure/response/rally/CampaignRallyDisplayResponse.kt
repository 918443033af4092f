/*
 * Carries the title, banner image and description of a rally display; all three are non-null, so
 * the JSON must supply each.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignRallyDisplayResponse(
    @Json(name = "title") val title: String,
    @Json(name = "banner_image") val bannerImage: ThumbnailImageResponse,
    @Json(name = "description") val description: String,
)
