/*
 * Maps ReferralResponse to and from a JSON object with one string field and three int fields,
 * keyed by snake_case names. fromJson collects each field into a nullable local and skips unknown
 * names. It builds the response only after the object ends, and throws if any field was null in
 * the JSON or absent. toJson writes the four fields in the same order as the options list. One int
 * adapter serves all three numeric fields.
 */
package jp.sytatro.walk.template.core.infrastructure.response.friendreferral

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReferralResponse>() {
  /**
   * The position in this list is the index selectName returns, so the when branches 0 to 3 must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "mile_bonus",
      "monthly_over_reward_limitation", "monthly_reward_limitation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Shared by mile_bonus and both monthly limits.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "mileBonus")

  override fun fromJson(reader: JsonReader): ReferralResponse {
    var code: String? = null
    var mileBonus: Int? = null
    var monthlyOverRewardLimitation: Int? = null
    var monthlyRewardLimitation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Duplicate keys are not rejected, and a later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> mileBonus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mileBonus",
            "mile_bonus", reader)
        2 -> monthlyOverRewardLimitation = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monthlyOverRewardLimitation", "monthly_over_reward_limitation",
            reader)
        3 -> monthlyRewardLimitation = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("monthlyRewardLimitation", "monthly_reward_limitation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"code":"A","mile_bonus":5} ends with both monthly fields still null, so the first
    // missing one, monthly_over_reward_limitation, triggers missingProperty.
    return ReferralResponse(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        mileBonus = mileBonus ?: throw Util.missingProperty("mileBonus", "mile_bonus", reader),
        monthlyOverRewardLimitation = monthlyOverRewardLimitation ?: throw
            Util.missingProperty("monthlyOverRewardLimitation", "monthly_over_reward_limitation",
            reader),
        monthlyRewardLimitation = monthlyRewardLimitation ?: throw
            Util.missingProperty("monthlyRewardLimitation", "monthly_reward_limitation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: ReferralResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, response.code)
    writer.name("mile_bonus")
    intAdapter.toJson(writer, response.mileBonus)
    writer.name("monthly_over_reward_limitation")
    intAdapter.toJson(writer, response.monthlyOverRewardLimitation)
    writer.name("monthly_reward_limitation")
    intAdapter.toJson(writer, response.monthlyRewardLimitation)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReferralResponse").append(')')
    }
}
