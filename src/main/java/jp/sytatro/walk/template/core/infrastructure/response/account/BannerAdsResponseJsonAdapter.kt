/*
 * Reads and writes BannerAdsResponse as a JSON object with one boolean key, available. fromJson
 * scans every key, keeps the last value of available and skips all other keys. It fails if
 * available is null or absent, and toJson writes that single key back.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BannerAdsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannerAdsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "available")

  public override fun fromJson(reader: JsonReader): BannerAdsResponse {
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, before the object is finished, while an absent key fails
        // later at construction with missingProperty.
        0 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "available", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BannerAdsResponse(
        available = available ?: throw Util.missingProperty("available", "available", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerAdsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.endObject()
  }

  /**
   * The capacity 39 is the exact length of the result: 21 for the prefix, 17 for the type name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BannerAdsResponse").append(')') }
}
