/*
 * Converts CouponResponse to and from a JSON object with snake_case keys through Moshi, handing
 * each field's value to an adapter fetched once from the Moshi instance at construction. fromJson
 * collects fields into nullable locals in whatever order the keys arrive, then builds the object,
 * failing if a required key is absent or null. toJson writes every key in one fixed order, reusing
 * the same field adapters.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

class CouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponResponse>() {
  /**
   * The position of each name here is its branch number in fromJson's when, so inserting or
   * reordering a name shifts every later branch; "reward" is index 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "description",
      "banner_image", "one_time", "terms_of_use", "usable_period", "used_at", "active_duration",
      "count_down", "reward", "reward_type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by description, terms_of_use and reward_type; the label passed only names the first of
   * them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "bannerImage")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "oneTime")

  private val usablePeriodResponseAdapter: JsonAdapter<UsablePeriodResponse> =
      moshi.adapter(UsablePeriodResponse::class.java, emptySet(), "usablePeriod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "usedAt")

  /**
   * Uses the boxed Long class, unlike longAdapter, so the value may be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "activeDuration")

  private val nullableCountDownResponseAdapter: JsonAdapter<CountDownResponse?> =
      moshi.adapter(CountDownResponse::class.java, emptySet(), "countDown")

  private val rewardResponseAdapter: JsonAdapter<RewardResponse> =
      moshi.adapter(RewardResponse::class.java, emptySet(), "reward")

  /**
   * Capacity 36 is the exact result length: 21 for the prefix, 14 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CouponResponse").append(')') }

  override fun fromJson(reader: JsonReader): CouponResponse {
    // Every field starts null, so a required field still null after the loop means its key never
    // arrived.
    var id: Long? = null
    var description: String? = null
    var bannerImage: ThumbnailImageResponse? = null
    var oneTime: Boolean? = null
    var termsOfUse: String? = null
    var usablePeriod: UsablePeriodResponse? = null
    var usedAt: String? = null
    var activeDuration: Long? = null
    var countDown: CountDownResponse? = null
    var reward: RewardResponse? = null
    var rewardType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the matched index in options, or -1 for an unlisted name; a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // Required fields fail at once on an explicit JSON null, naming both the Kotlin property
        // and the JSON key.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        2 -> bannerImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bannerImage", "banner_image", reader)
        3 -> oneTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oneTime",
            "one_time", reader)
        4 -> termsOfUse = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("termsOfUse", "terms_of_use", reader)
        5 -> usablePeriod = usablePeriodResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("usablePeriod", "usable_period", reader)
        // used_at, active_duration and count_down accept null, so a JSON null and an absent key
        // both leave null.
        6 -> usedAt = nullableStringAdapter.fromJson(reader)
        7 -> activeDuration = nullableLongAdapter.fromJson(reader)
        8 -> countDown = nullableCountDownResponseAdapter.fromJson(reader)
        9 -> reward = rewardResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reward",
            "reward", reader)
        10 -> rewardType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rewardType", "reward_type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned, so extra keys are ignored
          // rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty reports each absent required key; for example, an object without
    // "reward_type" fails here.
    return CouponResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        bannerImage = bannerImage ?: throw Util.missingProperty("bannerImage", "banner_image",
            reader),
        oneTime = oneTime ?: throw Util.missingProperty("oneTime", "one_time", reader),
        termsOfUse = termsOfUse ?: throw Util.missingProperty("termsOfUse", "terms_of_use", reader),
        usablePeriod = usablePeriod ?: throw Util.missingProperty("usablePeriod", "usable_period",
            reader),
        usedAt = usedAt,
        activeDuration = activeDuration,
        countDown = countDown,
        reward = reward ?: throw Util.missingProperty("reward", "reward", reader),
        rewardType = rewardType ?: throw Util.missingProperty("rewardType", "reward_type", reader)
    )
  }

  /**
   * Keys are written in options order, though fromJson does not rely on any order.
   */
  override fun toJson(writer: JsonWriter, value_: CouponResponse?) {
    // Top-level null is refused; callers with a nullable value wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("banner_image")
    thumbnailImageResponseAdapter.toJson(writer, value_.bannerImage)
    writer.name("one_time")
    booleanAdapter.toJson(writer, value_.oneTime)
    writer.name("terms_of_use")
    stringAdapter.toJson(writer, value_.termsOfUse)
    writer.name("usable_period")
    usablePeriodResponseAdapter.toJson(writer, value_.usablePeriod)
    writer.name("used_at")
    // Null values reach the writer as null; its serializeNulls setting decides whether the key is
    // written or dropped.
    nullableStringAdapter.toJson(writer, value_.usedAt)
    writer.name("active_duration")
    nullableLongAdapter.toJson(writer, value_.activeDuration)
    writer.name("count_down")
    nullableCountDownResponseAdapter.toJson(writer, value_.countDown)
    writer.name("reward")
    rewardResponseAdapter.toJson(writer, value_.reward)
    writer.name("reward_type")
    stringAdapter.toJson(writer, value_.rewardType)
    writer.endObject()
  }
}
