/*
 * Converts between a JSON object and IconImagesResponse, whose single key android holds a nested
 * object that the IconImageResponse adapter from Moshi reads and writes. fromJson requires that
 * key with a non-null value and skips any other key. toJson writes only the android key.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IconImagesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IconImagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  /**
   * Any missing or null density key inside the nested object throws from this adapter and aborts
   * the outer read.
   */
  private val iconImageResponseAdapter: JsonAdapter<IconImageResponse> =
      moshi.adapter(IconImageResponse::class.java, emptySet(), "android")

  /**
   * The capacity 40 is 21 for the prefix, 18 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IconImagesResponse").append(')') }

  override fun fromJson(reader: JsonReader): IconImagesResponse {
    var android: IconImageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> android = iconImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "android", "android", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object, or one with only unknown keys, reaches here with android null and throws
    // missingProperty.
    return IconImagesResponse(
        android = android ?: throw Util.missingProperty("android", "android", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IconImagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    iconImageResponseAdapter.toJson(writer, value_.android)
    writer.endObject()
  }
}
