/*
 * Converts between JSON objects with current_time and expires_at keys and CountDownResponse.
 * fromJson reads both values into locals while it walks the object, then builds the response once
 * the object closes. toJson writes the two keys back in a fixed order, using the same shared
 * string adapter.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CountDownResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CountDownResponse>() {
  /**
   * These positions are the indices that selectName returns, so 0 means current_time and 1 means
   * expires_at. Reordering them would swap the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_time", "expires_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "currentTime")

  /**
   * The capacity of 39 is the exact length of the result: 21 characters of prefix, 17 of type name
   * and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CountDownResponse").append(')') }

  override fun fromJson(reader: JsonReader): CountDownResponse {
    // Each stays null when its key is absent or holds JSON null, so neither case is an error. A
    // repeated key keeps its last value.
    var currentTime: String? = null
    var expiresAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> currentTime = nullableStringAdapter.fromJson(reader)
        1 -> expiresAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountDownResponse(currentTime, expiresAt)
  }

  override fun toJson(writer: JsonWriter, value: CountDownResponse?) {
    // Only a null response is rejected here. Null fields inside it are passed on to the string
    // adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_time")
    nullableStringAdapter.toJson(writer, value.currentTime)
    writer.name("expires_at")
    nullableStringAdapter.toJson(writer, value.expiresAt)
    writer.endObject()
  }
}
