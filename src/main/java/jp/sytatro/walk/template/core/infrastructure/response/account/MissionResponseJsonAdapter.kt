/*
 * Converts MissionResponse to and from a one-key JSON object, using the Int adapter obtained from
 * the given Moshi. fromJson scans every key, keeps available_mission_count and skips the rest,
 * then fails if that key never appeared. toJson always writes exactly that one key.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class MissionResponse (
 *   @Json(name = "available_mission_count") val availableMissionCount: Int
 * )
 * ```
 */
public class MissionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available_mission_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "availableMissionCount")

  public override fun toJson(writer: JsonWriter, value_: MissionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available_mission_count")
    intAdapter.toJson(writer, value_.availableMissionCount)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MissionResponse {
    var availableMissionCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, naming both the Kotlin property and the JSON key,
        // instead of defaulting to zero.
        0 -> availableMissionCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableMissionCount",
            "available_mission_count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MissionResponse(
        availableMissionCount = availableMissionCount ?: throw Util.missingProperty("availableMissionCount",
            "available_mission_count", reader)
    )
  }

  public override fun toString(): String {
    val s = StringBuilder(37)
    s.append("GeneratedJsonAdapter(").append("MissionResponse").append(')')
    return s.toString()
  }
}
