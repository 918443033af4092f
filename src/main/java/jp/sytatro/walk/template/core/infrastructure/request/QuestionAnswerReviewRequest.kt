/*
 * Request body with a required integer score and an optional comment that may be null.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class QuestionAnswerReviewRequest(
  @Json(name = "score")
  val score: Int,
  @Json(name = "comment")
  val comment: String?,
)
