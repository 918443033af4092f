/*
 * Pairs a mile value, read from JSON as a Long, with its thumbnail image, using the JSON keys mile
 * and image.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyMileAchievementImagesResponse(
  @Json(name = "mile") val mile: Long,
  @Json(name = "image") val image: ThumbnailImageResponse,
)
