/*
 * Reads and writes one coupon reward JSON object with Moshi. fromJson walks the object's names and
 * matches each one against options by index. It hands each value to a per-type adapter that was
 * fetched from Moshi once, at construction, and builds the data class after endObject. type and
 * coupon_id are required: a JSON null fails with unexpectedNull, and a missing key fails with
 * missingProperty. annotation may be missing or null and ends up null. toJson writes all three
 * keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInRewardResponse_CheckInCouponRewardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInRewardResponse.CheckInCouponRewardResponse>() {
  /**
   * selectName returns the position in this list: 0 for type, 1 for coupon_id, 2 for annotation.
   * Reordering these names means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coupon_id", "annotation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "couponId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "annotation")

  override fun fromJson(reader: JsonReader): CheckInRewardResponse.CheckInCouponRewardResponse {
    // These locals start as null, so a value that is still null after the loop marks a required
    // key that never appeared.
    var `type`: String? = null
    var couponId: Long? = null
    var annotation: String? = null

    reader.beginObject()
    // If a key appears more than once, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, which falls to the else branch.
      when (reader.selectName(options)) {
        0 -> `type` = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        // Errors name the Kotlin property couponId first and the JSON key coupon_id second.
        1 -> couponId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("couponId",
            "coupon_id", reader)

        2 -> annotation = nullableStringAdapter.fromJson(reader)

        else -> {
          // Unknown name: skip it together with its value
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Only the two required fields are checked here. An absent annotation just stays null.
    return CheckInRewardResponse.CheckInCouponRewardResponse(
        type = `type` ?: throw Util.missingProperty("type", "type", reader),
        couponId = couponId ?: throw Util.missingProperty("couponId", "coupon_id", reader),
        annotation = annotation
    )
  }

  override fun toJson(writer: JsonWriter,
      value: CheckInRewardResponse.CheckInCouponRewardResponse?) {
    // A null value is rejected outright. Writing a nullable reward needs the nullSafe wrapper the
    // message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("coupon_id")
    longAdapter.toJson(writer, value.couponId)
    writer.name("annotation")
    nullableStringAdapter.toJson(writer, value.annotation)
    writer.endObject()
  }

  /**
   * The capacity 71 equals the final length: 21 characters of prefix, plus 49 of class name, plus
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(71) {
      append("GeneratedJsonAdapter(")
      append("CheckInRewardResponse.CheckInCouponRewardResponse")
      append(')')
 }
}
