/*
 * Holds a video reward point object: acquired and total as Long, plus the acquired image read from
 * the JSON key acquired_image.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@JsonClass(generateAdapter = true)
data class VideoRewardPointResponse(
    @Json(name ="acquired") val acquired: Long,
    @Json(name ="total") val total: Long,
    @Json(name ="acquired_image") val acquiredImage: ThumbnailImageResponse,
)
