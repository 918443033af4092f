/*
 * Reads and writes the JSON object for RallyListResponse, whose four keys are sheet, progress,
 * active and finished. fromJson matches each key to a branch by its index in options and decodes
 * the value with a per-type adapter. It fails if any key has a null value or is missing when the
 * object ends. toJson needs a non-null value and writes the four keys in a fixed order through the
 * same adapters.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RallyListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RallyListResponse>() {
  /**
   * The index of each name is the branch number used in fromJson's when, so sheet is 0 and
   * finished is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sheet", "progress", "active",
      "finished")

  private val rallySheetResponseAdapter: JsonAdapter<RallySheetResponse> =
      moshi.adapter(RallySheetResponse::class.java, emptySet(), "rallySheet")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "progress")

  /**
   * This one Boolean adapter is looked up once and used for both active and finished, in reading
   * and in writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  override fun fromJson(reader: JsonReader): RallyListResponse {
    reader.beginObject()
    var rallySheet: RallySheetResponse? = null
    var progress: Double? = null
    var active: Boolean? = null
    var finished: Boolean? = null
    // Keys may come in any order; if a key appears twice, the last value read is kept.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rallySheet = rallySheetResponseAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("rallySheet", "sheet", reader)
        1 -> progress = doubleAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("progress",
            "progress", reader)
        2 -> active = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("active",
            "active", reader)
        3 -> finished = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("finished",
            "finished", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped after the name so that unknown keys, including nested objects or
          // arrays, are passed over as a whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, so an absent key fails here with an error naming the property
    // and its JSON key, such as rallySheet and sheet.
    return RallyListResponse(
        rallySheet = rallySheet ?: throw com.squareup.moshi.internal.Util.missingProperty("rallySheet", "sheet", reader),
        progress = progress ?: throw com.squareup.moshi.internal.Util.missingProperty("progress", "progress", reader),
        active = active ?: throw com.squareup.moshi.internal.Util.missingProperty("active", "active", reader),
        finished = finished ?: throw com.squareup.moshi.internal.Util.missingProperty("finished", "finished", reader)
    )
  }

  /**
   * Throws on a null value instead of writing JSON null; wrap the adapter in nullSafe() to allow
   * nulls.
   */
  override fun toJson(writer: JsonWriter, value_: RallyListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sheet")
    rallySheetResponseAdapter.toJson(writer, value_.rallySheet)
    writer.name("progress")
    doubleAdapter.toJson(writer, value_.progress)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("finished")
    booleanAdapter.toJson(writer, value_.finished)
    writer.endObject()
  }

  /**
   * Capacity 39 equals the final length: 21 characters for "GeneratedJsonAdapter(", 17 for
   * "RallyListResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RallyListResponse").append(')') }
}
