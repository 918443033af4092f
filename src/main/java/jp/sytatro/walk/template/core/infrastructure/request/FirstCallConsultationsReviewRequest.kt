/*
 * Review payload with JSON keys score, comment and consultant_id; score and comment are non-null,
 * and consultantId may be null.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirstCallConsultationsReviewRequest(
    @Json(name = "score") val score: Int,
    @Json(name = "comment") val comment: String,
    @Json(name = "consultant_id") val consultantId: String?
)
