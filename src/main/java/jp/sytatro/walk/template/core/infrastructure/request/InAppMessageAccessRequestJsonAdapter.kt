/*
 * Maps InAppMessageAccessRequest to the JSON object {"occurred_from": ...} and back, translating
 * between the snake_case key and the occurredFrom property. Reading tolerates extra keys but needs
 * occurred_from to be present and non-null.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppMessageAccessRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<InAppMessageAccessRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("occurred_from")

  private val occurredFromAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "occurredFrom")

  override fun fromJson(reader: JsonReader): InAppMessageAccessRequest {
    var occurredFrom: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 only for occurred_from, the sole option; any other key yields -1 and
      // is skipped.
      when (reader.selectName(options)) {
        0 -> occurredFrom = occurredFromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occurredFrom",
            "occurred_from", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"other":1} leaves occurredFrom null, so missingProperty is thrown naming both
    // occurredFrom and occurred_from.
    return InAppMessageAccessRequest(
        occurredFrom = occurredFrom ?: throw Util.missingProperty("occurredFrom", "occurred_from",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InAppMessageAccessRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("occurred_from")
    occurredFromAdapter.toJson(writer, value_.occurredFrom)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(InAppMessageAccessRequest)"
}
