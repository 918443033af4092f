/*
 * Reads and writes an UpdateActiveRallyRequest as a JSON object with the keys "steps" and
 * "time_zone" through Moshi. fromJson walks the object once, matches each key against options by
 * index and hands each value to that field's adapter. It builds the request only after both fields
 * have been seen with non-null values. toJson writes both keys in a fixed order through the same
 * adapters.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateActiveRallyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateActiveRallyRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("steps", "time_zone")

  private val stepsAdapter: JsonAdapter<Map<String, Long>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType), emptySet(),
      "steps")

  private val timeZoneAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZone")

  override fun fromJson(reader: JsonReader): UpdateActiveRallyRequest {
    var steps: Map<String, Long>? = null
    var timeZone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key without consuming
      // it, so skipName must run before skipValue; a repeated key simply overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> {
          steps = stepsAdapter.fromJson(reader)
          if (steps == null) {
            throw Util.unexpectedNull("steps", "steps", reader)
          }
        }
        1 -> {
          timeZone = timeZoneAdapter.fromJson(reader)
          if (timeZone == null) {
            throw Util.unexpectedNull("timeZone", "time_zone", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and is reported here as missing, while an
    // explicit JSON null was already rejected inside the loop.
    if (steps == null) {
      throw Util.missingProperty("steps", "steps", reader)
    }
    if (timeZone == null) {
      throw Util.missingProperty("timeZone", "time_zone", reader)
    }
    return UpdateActiveRallyRequest(steps, timeZone)
  }

  override fun toJson(writer: JsonWriter, value_: UpdateActiveRallyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.name("time_zone")
    timeZoneAdapter.toJson(writer, value_.timeZone)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length of the appended text, 21 + 24 + 1 characters.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateActiveRallyRequest").append(')')
  }
}
