/*
 * Holds the correct flag from a submission reply and copies it, possibly null, into
 * MissionListSubmission.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionListSubmission

@JsonClass(generateAdapter = true)
data class SubmissionResponse(
	  @Json(name = "correct") val correct: Boolean?,
) {
	fun toEntity(): MissionListSubmission = MissionListSubmission(correct)
}
