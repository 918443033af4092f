/*
 * Converts ReferralResponse to and from a JSON object whose only known key is code, passing the
 * string itself to the String adapter taken from the given Moshi. Reading tolerates extra keys by
 * skipping them, but throws if code is null or absent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class ReferralResponse (
 *   @Json(name = "code") val code: String
 * )
 * ```
 */
public class ReferralResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun toJson(writer: JsonWriter, value_: ReferralResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): ReferralResponse {
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"code":"X","extra":true}, code gets index 0 and is stored, while extra gets
      // -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves code null and fails here with a missing property error.
    return ReferralResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toString(): String {
    val s = StringBuilder(38)
    s.append("GeneratedJsonAdapter(").append("ReferralResponse").append(')')
    return s.toString()
  }
}
