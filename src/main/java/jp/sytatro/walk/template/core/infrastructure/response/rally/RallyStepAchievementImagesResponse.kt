/*
 * Pairs a step count with its set of image URLs, bound to the JSON keys step and image.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyStepAchievementImagesResponse(
    @Json(name = "step")
    val step: Long,

    @Json(name = "image")
    val image: ThumbnailImageResponse,
)
