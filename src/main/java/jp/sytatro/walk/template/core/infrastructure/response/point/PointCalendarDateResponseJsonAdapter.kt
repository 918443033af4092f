/*
 * Reads and writes PointCalendarDateResponse JSON with Moshi: one calendar day with an optional
 * stamp key and a list of events. fromJson collects date, stamp_image_key and events into locals
 * as they arrive, in any order, and skips unknown keys. It builds the response only after
 * endObject. The list goes through the adapter Moshi supplies for PointCalendarEventResponse, so
 * each element follows that type's own rules.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PointCalendarDateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointCalendarDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date", "stamp_image_key",
      "events")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  /**
   * This is kept apart from stringAdapter because stamp_image_key may be JSON null, and its result
   * is stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "stampImageKey")

  private val listOfPointCalendarEventResponseAdapter:
      JsonAdapter<List<PointCalendarEventResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PointCalendarEventResponse::class.java), emptySet(), "events")

  override public fun fromJson(reader: JsonReader): PointCalendarDateResponse? {
    var date: String? = null
    var stampImageKey: String? = null
    var events: List<PointCalendarEventResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch number is the index of the matched name in options, and -1 means no name
      // matched.
      when (reader.selectName(options)) {
        0 -> date = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("date", "date", reader)
        // No missing-property check follows for this field, so an absent key and an explicit null
        // both give null.
        1 -> stampImageKey = nullableStringAdapter.fromJson(reader)
        2 -> events = listOfPointCalendarEventResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("events", "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // date stays the raw string here; it is parsed into a date only later, in toEntity.
    return PointCalendarDateResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader),
        stampImageKey = stampImageKey,
        events = events ?: throw Util.missingProperty("events", "events", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: PointCalendarDateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    stringAdapter.toJson(writer, value_.date)
    writer.name("stamp_image_key")
    nullableStringAdapter.toJson(writer, value_.stampImageKey)
    writer.name("events")
    listOfPointCalendarEventResponseAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  /**
   * The capacity of 47 is the exact output length: 21 characters for the prefix, 25 for the class
   * name and 1 for the closing parenthesis.
   */
  override public fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PointCalendarDateResponse").append(')') }
}
