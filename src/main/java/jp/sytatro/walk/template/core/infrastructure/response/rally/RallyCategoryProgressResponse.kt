/*
 * JSON model for a display type plus completed and not-completed sheet lists, all three required
 * in the payload.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RallyCategoryProgressResponse(
    @Json(name = "display_type") val displayType: String,
    @Json(name = "completed_sheets") val completedSheetNames: List<RallyCategorySheetResponse>,
    @Json(name = "not_completed_sheets") val notCompletedSheetNames: List<RallyCategorySheetResponse>,
)
