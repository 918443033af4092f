/*
 * Converts between a JSON object and IconImageResponse, reading the five density keys as strings
 * and writing them back in a fixed order. fromJson matches each key against a prebuilt options
 * table, holds each value in a nullable local and builds the object only after the closing brace,
 * so all five keys must be present with non-null strings. Keys it does not know are skipped.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconImageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconImageResponse>() {
  /**
   * selectName returns the position in this list, so 0 is mdpi and 4 is xxxhdpi; changing the
   * order here means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mdpi", "hdpi", "xhdpi",
      "xxhdpi", "xxxhdpi")

  /**
   * One shared String adapter reads and writes all five fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "mdpi")

  /**
   * The capacity 39 is the exact result length: 21 characters for the prefix, 17 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("IconImageResponse").append(')') }

  override fun fromJson(reader: JsonReader): IconImageResponse {
    var mdpi: String? = null
    var hdpi: String? = null
    var xhdpi: String? = null
    var xxhdpi: String? = null
    var xxxhdpi: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known key throws here at once, and a repeated key overwrites the
        // earlier value.
        0 -> mdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdpi", "mdpi",
            reader)
        1 -> hdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdpi", "hdpi",
            reader)
        2 -> xhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xhdpi", "xhdpi",
            reader)
        3 -> xxhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxhdpi",
            "xxhdpi", reader)
        4 -> xxxhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxxhdpi",
            "xxxhdpi", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its whole value are consumed, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys never seen are still null here and throw missingProperty; Kotlin evaluates the
    // arguments in this order, so an object holding only mdpi and hdpi fails on xhdpi.
    return IconImageResponse(
        mdpi = mdpi ?: throw Util.missingProperty("mdpi", "mdpi", reader),
        hdpi = hdpi ?: throw Util.missingProperty("hdpi", "hdpi", reader),
        xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "xhdpi", reader),
        xxhdpi = xxhdpi ?: throw Util.missingProperty("xxhdpi", "xxhdpi", reader),
        xxxhdpi = xxxhdpi ?: throw Util.missingProperty("xxxhdpi", "xxxhdpi", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IconImageResponse?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mdpi")
    stringAdapter.toJson(writer, value_.mdpi)
    writer.name("hdpi")
    stringAdapter.toJson(writer, value_.hdpi)
    writer.name("xhdpi")
    stringAdapter.toJson(writer, value_.xhdpi)
    writer.name("xxhdpi")
    stringAdapter.toJson(writer, value_.xxhdpi)
    writer.name("xxxhdpi")
    stringAdapter.toJson(writer, value_.xxxhdpi)
    writer.endObject()
  }
}
