/*
 * Reads and writes one mile reward JSON object with Moshi, following the same pattern as the
 * coupon adapter but with only two keys. fromJson matches names by their index in options and
 * skips any unknown key along with its value. It then requires both type and amount: a null value
 * throws unexpectedNull, and a missing key throws missingProperty. toJson writes type and then
 * amount, and it rejects a null reward.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInRewardResponse_CheckInMileRewardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInRewardResponse.CheckInMileRewardResponse>() {
  /**
   * Index 0 is type and index 1 is amount; the when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "amount")

  override fun fromJson(reader: JsonReader): CheckInRewardResponse.CheckInMileRewardResponse {
    var `type`: String? = null
    // A null left after the loop means the key was absent.
    var amount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> `type` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        // amount is read into an Int, so the value must fit that type.
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)

        else -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Both fields are mandatory, so no partially filled mile reward can be returned.
    return CheckInRewardResponse.CheckInMileRewardResponse(
        type = `type` ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: CheckInRewardResponse.CheckInMileRewardResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.endObject()
  }

  /**
   * 69 is the exact length: 21 characters of prefix, plus 47 of class name, plus 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(")
      append("CheckInRewardResponse.CheckInMileRewardResponse")
      append(')')
 }
}
