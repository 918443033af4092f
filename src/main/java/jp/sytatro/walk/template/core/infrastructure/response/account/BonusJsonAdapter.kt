/*
 * Reads and writes Bonus objects with Moshi. Each snake_case key is matched to a property by its
 * position in options, and each value is handed to a nested adapter fetched from the Moshi
 * instance at construction. All three properties are nullable, so an absent key or a JSON null
 * just leaves null and nothing is rejected. Writing emits the three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

class BonusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bonus>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that selectName returns, so it must
   * match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daily_login",
      "daily_login_image", "continuous_login")

  /**
   * Uses the boxed Integer type, so a JSON null decodes to null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dailyLogin")

  private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
      moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "dailyLoginImage")

  private val nullableContinuousLoginResponseAdapter: JsonAdapter<ContinuousLoginResponse?> =
      moshi.adapter(ContinuousLoginResponse::class.java, emptySet(), "continuousLogin")

  /**
   * Capacity 27 is the exact length of the label built here.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Bonus").append(')') }

  override fun fromJson(reader: JsonReader): Bonus {
    reader.beginObject()
    var dailyLogin: Int? = null
    var dailyLoginImage: ThumbnailImageResponse? = null
    var continuousLogin: ContinuousLoginResponse? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. If a key appears
      // twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> dailyLogin = nullableIntAdapter.fromJson(reader)
        1 -> dailyLoginImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
        2 -> continuousLogin = nullableContinuousLoginResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader stays positioned at the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks are made, so an empty object {} yields a Bonus with all three properties
    // null.
    return Bonus(
        dailyLogin = dailyLogin,
        dailyLoginImage = dailyLoginImage,
        continuousLogin = continuousLogin
    )
  }

  override fun toJson(writer: JsonWriter, value_: Bonus?) {
    if (value_ == null) {
      // Only a non-null Bonus can be written. Callers that may pass null must use the nullSafe()
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("daily_login")
    // Whether a null value here appears in the output as a key with null depends on the writer's
    // serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.dailyLogin)
    writer.name("daily_login_image")
    nullableThumbnailImageResponseAdapter.toJson(writer, value_.dailyLoginImage)
    writer.name("continuous_login")
    nullableContinuousLoginResponseAdapter.toJson(writer, value_.continuousLogin)
    writer.endObject()
  }
}
