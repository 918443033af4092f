/*
 * Converts the jan_code variant of RewardResponse to and from JSON: "type" and "jan_code" are
 * required strings and "description" is an optional string. The JSON key jan_code maps to the
 * janCode property, so error messages name both. Keys may arrive in any order, and unknown ones
 * are skipped.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardResponse_JanCodeRewardResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RewardResponse.JanCodeRewardResponse>() {
  /**
   * Order fixes the indices in fromJson, so jan_code is branch 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "jan_code",
      "description")

  /**
   * Serves both type and jan_code.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * 58 = 21 for the prefix + 36 for the class name + 1, the exact result length.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("RewardResponse.JanCodeRewardResponse").append(')') }

  override fun fromJson(reader: JsonReader): RewardResponse.JanCodeRewardResponse {
    var type: String? = null
    var janCode: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        // A JSON null here fails immediately with both names, unlike description below.
        1 -> janCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("janCode",
            "jan_code", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing jan_code fails even when type and description were read.
    return RewardResponse.JanCodeRewardResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        janCode = janCode ?: throw Util.missingProperty("janCode", "jan_code", reader),
        description = description
    )
  }

  /**
   * Writes all three keys; a null description goes out as null, subject to the writer's
   * serializeNulls.
   */
  override fun toJson(writer: JsonWriter, value_: RewardResponse.JanCodeRewardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("jan_code")
    stringAdapter.toJson(writer, value_.janCode)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
