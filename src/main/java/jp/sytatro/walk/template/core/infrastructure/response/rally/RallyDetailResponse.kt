/*
 * Holds a rally detail response body with an integer step_progress, a status string and a
 * checkpoints list, all required by their non-null types.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyDetailResponse(
    @Json(name = "step_progress")
    val stepProgress: Int,
    @Json(name = "status")
    val status: String,
    @Json(name = "checkpoints")
    val checkpoints: List<CheckpointResponse>
)
