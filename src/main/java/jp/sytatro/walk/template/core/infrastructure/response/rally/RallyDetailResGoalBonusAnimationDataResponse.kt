/*
 * Defines goal bonus animation data as three required strings whose JSON keys are the snake_case
 * forms of the property names.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailResGoalBonusAnimationDataResponse(
    @Json(name = "type") val type: String,
    @Json(name = "footstep_animation_url") val footstepAnimationUrl: String,
    @Json(name = "coin_animation_url") val coinAnimationUrl: String,
)
