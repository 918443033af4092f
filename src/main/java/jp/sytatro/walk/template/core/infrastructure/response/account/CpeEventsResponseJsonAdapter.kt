/*
 * Reads and writes CpeEventsResponse with Moshi. One primitive boolean adapter serves both keys.
 * fromJson gathers the two flags into nullable locals and, after the object closes, requires both.
 * A JSON null throws unexpectedNull at the key, and an absent key throws missingProperty at the
 * end.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CpeEventsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CpeEventsResponse>() {
  /**
   * Index 0 is first_rally and index 1 is seventh_rally, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_rally", "seventh_rally")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "firstRally")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CpeEventsResponse").append(')') }

  override fun fromJson(reader: JsonReader): CpeEventsResponse {
    reader.beginObject()
    var firstRally: Boolean? = null
    var seventhRally: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"first_rally": null, "seventh_rally": true} fails here, and the seventh_rally
        // value is never read.
        0 -> firstRally = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstRally", "first_rally", reader)
        1 -> seventhRally = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("seventhRally", "seventh_rally", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"first_rally": true} leaves seventhRally null, so construction throws
    // missingProperty for seventh_rally. Extra keys are ignored.
    return CpeEventsResponse(
        firstRally = firstRally ?: throw Util.missingProperty("firstRally", "first_rally", reader),
        seventhRally = seventhRally ?: throw Util.missingProperty("seventhRally", "seventh_rally",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CpeEventsResponse?) {
    // Writing null is refused; a nullSafe() wrapper is required for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_rally")
    booleanAdapter.toJson(writer, value_.firstRally)
    writer.name("seventh_rally")
    booleanAdapter.toJson(writer, value_.seventhRally)
    writer.endObject()
  }
}
