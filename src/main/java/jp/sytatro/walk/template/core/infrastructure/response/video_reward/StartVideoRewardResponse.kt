/*
 * Holds the id from a video reward start reply; toEntity copies it unchanged into a
 * StartVideoRewardEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.StartVideoRewardEntity

@JsonClass(generateAdapter = true)
data class StartVideoRewardResponse(
    @Json(name ="id") val id: Long,
) {
    fun toEntity() = StartVideoRewardEntity(
        this.id
    )
}
