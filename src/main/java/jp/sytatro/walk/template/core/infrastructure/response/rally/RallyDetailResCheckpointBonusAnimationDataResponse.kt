/*
 * Holds a checkpoint bonus animation's type plus its footstep and coin animation URLs, all three
 * required JSON strings.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailResCheckpointBonusAnimationDataResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "footstep_animation_url")
    val footstepAnimationUrl: String,
    @Json(name = "coin_animation_url")
    val coinAnimationUrl: String,
)
