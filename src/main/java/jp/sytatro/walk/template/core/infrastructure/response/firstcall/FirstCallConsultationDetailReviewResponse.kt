/*
 * Holds a consultation review as read from JSON and converts it to the
 * FirstCallConsultationDetailMessageReview dto.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.FirstCallConsultationDetailMessageReview

@JsonClass(generateAdapter = true)
data class FirstCallConsultationDetailReviewResponse(
    @Json(name = "consultant_name") val consultantName: String,
    @Json(name = "score") val score: Int,
    @Json(name = "comment") val comment: String,
) {
    /**
     * Copies all three values as they are.
     */
    fun toEntity() = FirstCallConsultationDetailMessageReview(
        consultantName = consultantName,
        score = score,
        comment = comment,
    )
}
