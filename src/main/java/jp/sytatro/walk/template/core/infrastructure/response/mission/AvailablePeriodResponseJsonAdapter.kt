/*
 * Converts AvailablePeriodResponse to and from a JSON object with the keys starts_at and ends_at.
 * fromJson accepts the keys in any order and skips unknown ones. It fails when either value is
 * null or absent. toJson writes both strings back in a fixed order, so they pass through unchanged
 * and are never parsed as dates.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

//<editor-fold desc="GeneratedJsonAdapter">
@Suppress("MatchingDeclarationName")
public class AvailablePeriodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AvailablePeriodResponse>() {
  /**
   * Index 0 is starts_at and 1 is ends_at, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "startsAt")

  public override fun fromJson(reader: JsonReader): AvailablePeriodResponse {
    var startsAt: String? = null
    var endsAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"starts_at": null} this throws unexpectedNull at once. An object lacking ends_at
        // instead finishes the loop and throws missingProperty at construction.
        0 -> startsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startsAt", "starts_at", reader)
        1 -> endsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endsAt", "ends_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AvailablePeriodResponse(
        startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
        endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailablePeriodResponse?) {
    // A null value is refused rather than written as JSON null, so callers that must emit null
    // need to wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starts_at")
    stringAdapter.toJson(writer, value_.startsAt)
    writer.name("ends_at")
    stringAdapter.toJson(writer, value_.endsAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AvailablePeriodResponse").append(')')
    }
}
//</editor-fold>
