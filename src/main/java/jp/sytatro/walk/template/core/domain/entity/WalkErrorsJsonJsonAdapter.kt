/*
 * Reads and writes WalkErrorsJson as a JSON object with the keys attribute and message. fromJson
 * fills locals while scanning keys in any order and skips unknown keys. It builds the entry once
 * the object ends. Both keys are required: a JSON null fails at that key, and an absent key fails
 * after the loop. toJson writes attribute first, then message.
 */
package jp.sytatro.walk.template.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalkErrorsJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalkErrorsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attribute", "message")

  /**
   * A single non-null string adapter serves both keys.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attribute")

  override fun fromJson(reader: JsonReader): WalkErrorsJson {
    reader.beginObject()
    var attribute: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attribute = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attribute",
              "attribute", reader)
        }
        1 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        -1 -> {
          // Unknown keys are discarded together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"attribute":"name"} passes the loop but throws the missing-property error for
    // message here.
    return WalkErrorsJson(
        attribute = attribute ?: throw Util.missingProperty("attribute", "attribute", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalkErrorsJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribute")
    stringAdapter.toJson(writer, value.attribute)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  /**
   * The capacity of 36 equals the length of "GeneratedJsonAdapter(WalkErrorsJson)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WalkErrorsJson").append(')')
  }
}
