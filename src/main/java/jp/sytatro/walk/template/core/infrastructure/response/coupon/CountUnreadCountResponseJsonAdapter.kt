/*
 * Converts between a JSON object holding a required integer unread_count and
 * CountUnreadCountResponse. fromJson scans every key and keeps the count in a nullable local.
 * After the object ends, it builds the response, or fails if the count never arrived. toJson
 * writes the single key back.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountUnreadCountResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CountUnreadCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unread_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  /**
   * The capacity of 46 is the exact string length: 21 + 24 + 1.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CountUnreadCountResponse").append(')') }

  override fun fromJson(reader: JsonReader): CountUnreadCountResponse {
    // An explicit JSON null fails at once with unexpectedNull. An absent key is caught only after
    // endObject, through missingProperty.
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
            "unread_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue consumes the unknown key and its whole value,
          // including nested objects or arrays, so the loop stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountUnreadCountResponse(
        unreadCount ?: throw Util.missingProperty("unreadCount", "unread_count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CountUnreadCountResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unread_count")
    intAdapter.toJson(writer, value.unreadCount)
    writer.endObject()
  }
}
