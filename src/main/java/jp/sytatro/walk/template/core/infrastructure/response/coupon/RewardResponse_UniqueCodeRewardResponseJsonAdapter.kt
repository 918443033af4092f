/*
 * Converts a unique-code reward JSON object to and from RewardResponse.UniqueCodeRewardResponse
 * with Moshi, and both fields are required in both directions. fromJson matches each key against
 * the options table and reads both values with one shared String adapter. It builds the result
 * only after endObject, so any missing key is reported once the whole object has been read. toJson
 * writes the same two keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RewardResponse_UniqueCodeRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RewardResponse.UniqueCodeRewardResponse>() {
  /**
   * Position in this list is the index selectName returns, so 0 is "type" and 1 is "coupon_code";
   * reordering these names without changing the when branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coupon_code")

  /**
   * Used for both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): RewardResponse.UniqueCodeRewardResponse {
    var type: String? = null
    var couponCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not in options give -1 and are skipped, so {"type":"a","x":1,"coupon_code":"C"}
      // yields ("a", "C"); a repeated key keeps its last value.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before the object is finished.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        1 -> couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponCode",
            "coupon_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RewardResponse.UniqueCodeRewardResponse(
        type ?: throw Util.missingProperty("type", "type", reader),
        couponCode ?: throw Util.missingProperty("couponCode", "coupon_code",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, response: RewardResponse.UniqueCodeRewardResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, response.type)
    writer.name("coupon_code")
    stringAdapter.toJson(writer, response.couponCode)
    writer.endObject()
  }

  /**
   * Capacity 61 is the exact text length: 21 for the prefix, 39 for the type name and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(")
      append("RewardResponse.UniqueCodeRewardResponse")
      append(')')
    }
}
