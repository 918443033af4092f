/*
 * Converts AnswerReviewResponse to and from a JSON object with the keys score and comment. It uses
 * one Moshi adapter per field type and skips unknown keys while reading.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerReviewResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnswerReviewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score", "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "comment")

  /**
   * score is required: a JSON null throws unexpectedNull during the loop, and an absent key throws
   * missingProperty once the object is closed.
   */
  override fun fromJson(reader: JsonReader): AnswerReviewResponse {
    var score: Int? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        // comment accepts null and may be absent; either way it ends up null.
        1 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No default-argument mask is tracked here, so the constructor is called directly.
    return AnswerReviewResponse(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerReviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }

  /**
   * 42 matches the length of GeneratedJsonAdapter(AnswerReviewResponse): 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnswerReviewResponse").append(')') }
}
