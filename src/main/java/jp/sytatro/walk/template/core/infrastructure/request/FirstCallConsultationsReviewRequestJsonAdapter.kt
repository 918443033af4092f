/*
 * Converts FirstCallConsultationsReviewRequest to and from a JSON object with the keys score,
 * comment and consultant_id. fromJson reads the keys in any order into local nullable holders. It
 * builds the request only once the object closes, so a missing required key is detected only at
 * the end. toJson writes the three keys in a fixed order. The per-field adapters are fetched from
 * the Moshi instance once, at construction, and reused on every call.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallConsultationsReviewRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FirstCallConsultationsReviewRequest>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the when branches below (0 score, 1 comment, 2 consultant_id).
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "comment",
      "consultant_id")

  private val scoreAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  private val commentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "comment")

  private val consultantIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "consultantId")

  override fun fromJson(reader: JsonReader): FirstCallConsultationsReviewRequest {
    var score: Int? = null
    var comment: String? = null
    var consultantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for score fails here at once; if the key appears twice, the later
        // value overwrites the earlier one.
        0 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
        1 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment",
            reader)
        // Unlike score and comment, a null or absent consultant_id is accepted and passed on as
        // null.
        2 -> consultantId = consultantIdAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty here, after endObject; for
    // example, {"comment":"ok"} fails on score.
    return FirstCallConsultationsReviewRequest(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        consultantId = consultantId
    )
  }

  override fun toJson(writer: JsonWriter, value_: FirstCallConsultationsReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    scoreAdapter.toJson(writer, value_.score)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.name("consultant_id")
    consultantIdAdapter.toJson(writer, value_.consultantId)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(FirstCallConsultationsReviewRequest)"
}
