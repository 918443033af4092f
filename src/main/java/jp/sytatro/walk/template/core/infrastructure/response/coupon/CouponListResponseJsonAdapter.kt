/*
 * Reads and writes the coupon list JSON: a required have_next_page boolean and a required coupons
 * array. Array elements go through the adapter Moshi returns for List<CouponResponse>, so element
 * parsing follows that type's adapter. fromJson gathers both fields and checks that each was
 * present before it builds the result. toJson emits the two keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("have_next_page", "coupons")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "haveNextPage")

  /**
   * The parameterized type keeps the element type, so Moshi looks up an adapter for
   * List<CouponResponse> as a whole.
   */
  private val listOfCouponResponseAdapter: JsonAdapter<List<CouponResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponResponse::class.java),
      emptySet(), "coupons")

  /**
   * The capacity of 40 equals 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CouponListResponse").append(')') }

  override fun fromJson(reader: JsonReader): CouponListResponse {
    var haveNextPage: Boolean? = null
    var coupons: List<CouponResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field fails here immediately. A later duplicate key overwrites
        // the earlier value.
        0 -> haveNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("haveNextPage",
            "have_next_page", reader)
        1 -> coupons = listOfCouponResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupons",
            "coupons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked in argument order, so if both keys are missing, the have_next_page error
    // is the one thrown.
    return CouponListResponse(
        haveNextPage = haveNextPage ?: throw Util.missingProperty("haveNextPage", "have_next_page",
            reader),
        coupons = coupons ?: throw Util.missingProperty("coupons", "coupons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CouponListResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("have_next_page")
    booleanAdapter.toJson(writer, value.haveNextPage)
    writer.name("coupons")
    listOfCouponResponseAdapter.toJson(writer, value.coupons)
    writer.endObject()
  }
}
