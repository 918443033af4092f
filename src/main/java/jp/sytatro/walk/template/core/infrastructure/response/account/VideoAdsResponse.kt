/*
 * Carries two required flags from the video ads JSON, mapping the snake_case key to a camelCase
 * property.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoAdsResponse(
    @Json(name = "available") val available: Boolean,
    @Json(name = "daily_video_viewed") val dailyVideoViewed: Boolean
)
