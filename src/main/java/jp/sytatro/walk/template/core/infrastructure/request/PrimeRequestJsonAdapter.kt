/*
 * Serializes PrimeRequest as {"original_json": ..., "signature": ...} and parses it back. A single
 * String adapter serves both fields because both are plain strings. fromJson collects the fields
 * in any order and builds the request only after the object ends.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrimeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrimeRequest>() {
  /**
   * Index 0 is original_json and index 1 is signature; the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("original_json", "signature")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "originalJson")

  override fun fromJson(reader: JsonReader): PrimeRequest {
    var originalJson: String? = null
    var signature: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null in either field throws unexpectedNull immediately, rather than when the
        // request is built.
        0 -> originalJson = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalJson",
            "original_json", reader)
        1 -> signature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signature", "signature",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing field throws missingProperty; originalJson is checked first, so {} reports
    // original_json.
    return PrimeRequest(
        originalJson = originalJson ?: throw Util.missingProperty("originalJson", "original_json", reader),
        signature = signature ?: throw Util.missingProperty("signature", "signature", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrimeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("original_json")
    stringAdapter.toJson(writer, value_.originalJson)
    writer.name("signature")
    stringAdapter.toJson(writer, value_.signature)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PrimeRequest)"
}
