/*
 * Converts the URL variant of RewardResponse to and from a JSON object with the keys "type" and
 * "url", both required strings read through one shared String adapter. fromJson accepts the keys
 * in any order and skips unknown ones; toJson writes type then url.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardResponse_FixedUrlRewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardResponse.FixedUrlRewardResponse>() {
  /**
   * Index 0 is type and 1 is url in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Capacity 59 = 21 for the prefix + 37 for the nested class name + 1.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RewardResponse.FixedUrlRewardResponse").append(')')
       }

  override fun fromJson(reader: JsonReader): RewardResponse.FixedUrlRewardResponse {
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // type is taken as any string; nothing here compares it with this subtype.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either key missing fails here, even when the other was read.
    return RewardResponse.FixedUrlRewardResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardResponse.FixedUrlRewardResponse?) {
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
}
