/*
 * Converts StampAnimationResponse to and from a JSON object with type and url keys, using one
 * String adapter from the given Moshi for both fields. fromJson fills a nullable local per key,
 * ignores unknown keys, and throws if either key is null or never appears. toJson writes type,
 * then url.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class StampAnimationResponse (
 *   @Json(name = "type") val type: String,
 *   @Json(name = "url") val url: String
 * )
 * ```
 */
public class StampAnimationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StampAnimationResponse>() {
  /**
   * Index 0 is type and index 1 is url in the when below, so the two lists must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  public override fun toJson(writer: JsonWriter, value_: StampAnimationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): StampAnimationResponse {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        // No content check is made here, so an empty string is accepted for either field.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StampAnimationResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toString(): String {
    // Returns a fixed label that names StampAnimationResponse, the same for every instance.
    val s = StringBuilder(44)
    s.append("GeneratedJsonAdapter(").append("StampAnimationResponse").append(')')
    return s.toString()
  }
}
