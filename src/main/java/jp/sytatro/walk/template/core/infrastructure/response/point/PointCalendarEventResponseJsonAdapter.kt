/*
 * Reads and writes PointCalendarEventResponse JSON with Moshi. fromJson reads the four fields in
 * whatever order they come, skips unknown keys, and keeps each value in a local until the object
 * closes. All four fields are required: a JSON null throws an unexpected-null error at once, and
 * an absent key throws a missing-property error when the response is built. toJson always writes
 * all four keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PointCalendarEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointCalendarEventResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "amount", "description",
      "source_type")

  /**
   * id and amount share this adapter because both are non-null Long; stringAdapter is shared in
   * the same way by description and source_type.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "description")

  override public fun fromJson(reader: JsonReader): PointCalendarEventResponse? {
    var id: Long? = null
    var amount: Long? = null
    var description: String? = null
    var sourceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error calls pass both names because they differ for sourceType and source_type, so
        // messages can show the Kotlin property and the JSON key.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> amount = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        3 -> sourceType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sourceType", "source_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are checked in declaration order, so when several are absent, the error names
    // the first one, id.
    return PointCalendarEventResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        sourceType = sourceType ?: throw Util.missingProperty("sourceType", "source_type", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: PointCalendarEventResponse?) {
    // A null value is refused here rather than written as JSON null; nullSafe() has to wrap this
    // adapter for that.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("amount")
    longAdapter.toJson(writer, value_.amount)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("source_type")
    stringAdapter.toJson(writer, value_.sourceType)
    writer.endObject()
  }

  /**
   * The capacity of 48 is the exact output length: 21 characters for the prefix, 26 for the class
   * name and 1 for the closing parenthesis.
   */
  override public fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PointCalendarEventResponse").append(')') }
}
