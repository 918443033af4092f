/*
 * Holds a review's integer score and optional comment as read from the JSON keys score and
 * comment, and maps them to AnswerReview through toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.AnswerReview

@JsonClass(generateAdapter = true)
data class AnswerReviewResponse(
    @Json(name = "score") val score: Int,
    @Json(name = "comment") val comment: String?,
) {
    fun toEntity() = AnswerReview(
        score = score,
        comment = comment,
    )
}
