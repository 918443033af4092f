/*
 * Converts FirstCallConsultationResponse to and from a JSON object with eight snake_case keys
 * using Moshi. The constructor fetches one shared adapter each for String, Boolean and Int, and
 * toJson and fromJson pass every value through them. Reading gathers values into nullable locals
 * and builds the object only once all eight are present and non-null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.firstcall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FirstCallConsultationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FirstCallConsultationResponse>() {

  /**
   * The index order here is what selectName returns, so it must match the when branches 0 to 7 in
   * fromJson; reordering one without the other assigns values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "timestamp",
      "unread",
      "reply_count",
      "status",
      "consultant_type",
      "category",
      "content_preview")

  /**
   * One String adapter serves id, timestamp, status and content_preview, even though it is
   * requested under the name id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "unread")

  /**
   * Shared by reply_count, consultant_type and category, which are all read and written as Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "replyCount")

  override fun toString(): String = "GeneratedJsonAdapter(${"FirstCallConsultationResponse"})"

  /**
   * A null value throws rather than writing JSON null, so callers that may pass null need the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: FirstCallConsultationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("unread")
    booleanAdapter.toJson(writer, value_.unread)
    writer.name("reply_count")
    intAdapter.toJson(writer, value_.replyCount)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("consultant_type")
    intAdapter.toJson(writer, value_.consultantType)
    writer.name("category")
    intAdapter.toJson(writer, value_.category)
    writer.name("content_preview")
    stringAdapter.toJson(writer, value_.contentPreview)
    writer.endObject()
  }

  /**
   * Every local starts as null so that absence can be told apart after the loop. A JSON null for a
   * known key throws unexpectedNull at once, while a missing key throws missingProperty only at
   * the end; a key that appears twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): FirstCallConsultationResponse {
    var id: String? = null
    var timestamp: String? = null
    var unread: Boolean? = null
    var replyCount: Int? = null
    var status: String? = null
    var consultantType: Int? = null
    var category: Int? = null
    var contentPreview: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
        }
        2 -> {
          unread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unread", "unread",
              reader)
        }
        3 -> {
          replyCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyCount",
              "reply_count", reader)
        }
        4 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        5 -> {
          consultantType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "consultantType", "consultant_type", reader)
        }
        6 -> {
          category = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category",
              reader)
        }
        7 -> {
          contentPreview = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "contentPreview", "content_preview", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unknown key and skipValue drops the whole value after it, including
          // any nested object or array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so the first property still null is the one reported: a body
    // lacking both timestamp and status fails naming timestamp.
    return FirstCallConsultationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        unread = unread ?: throw Util.missingProperty("unread", "unread", reader),
        replyCount = replyCount ?: throw Util.missingProperty("replyCount", "reply_count", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        consultantType = consultantType ?: throw Util.missingProperty("consultantType",
            "consultant_type", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        contentPreview = contentPreview ?: throw Util.missingProperty("contentPreview",
            "content_preview", reader)
    )
  }
}
