/*
 * Converts QuestionAnswerReviewRequest to and from {"score": ..., "comment": ...}. When reading,
 * score must be present and non-null. comment may be absent or null, and is then passed on as
 * null. Unknown keys are skipped.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionAnswerReviewRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuestionAnswerReviewRequest>() {
  /**
   * The name order fixes the selectName indices: 0 for score, 1 for comment.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "comment")

  private val scoreAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val commentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  override fun fromJson(reader: JsonReader): QuestionAnswerReviewRequest {
    var score: Int? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
        // There is no null check here, so {"score":5,"comment":null} and {"score":5} both yield
        // comment = null.
        1 -> comment = commentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"comment":"x"} reaches here with score null and throws missingProperty.
    return QuestionAnswerReviewRequest(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuestionAnswerReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output key order is fixed as score then comment, whatever order the input had.
    writer.beginObject()
    writer.name("score")
    scoreAdapter.toJson(writer, value_.score)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(QuestionAnswerReviewRequest)"
}
