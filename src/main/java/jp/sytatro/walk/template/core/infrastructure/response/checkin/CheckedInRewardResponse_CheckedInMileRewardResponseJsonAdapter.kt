/*
 * Reads and writes the JSON object for a check-in mile reward. It maps the keys type, acquired,
 * acquired_image, check_in_animation_url and total onto
 * CheckedInRewardResponse.CheckedInMileRewardResponse. The constructor fetches the value adapters
 * from Moshi once, and fromJson and toJson reuse them on every call. All five properties are
 * required and non-null in both directions.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
class CheckedInRewardResponse_CheckedInMileRewardResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckedInRewardResponse.CheckedInMileRewardResponse>() {
  /**
   * The positions in this list are the indices that selectName returns in fromJson, so the when
   * branches 0 to 4 must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "acquired",
      "acquired_image", "check_in_animation_url", "total")

  /**
   * One String adapter serves both type and check_in_animation_url, and the Int adapter below
   * serves both acquired and total.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "acquired")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter(ThumbnailImageResponse::class.java, setOf(), "acquiredImage")

  override fun fromJson(reader: JsonReader): CheckedInRewardResponse.CheckedInMileRewardResponse {
    var type: String? = null
    var acquired: Int? = null
    var acquiredImage: ThumbnailImageResponse? = null
    var checkInAnimationUrl: String? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the earlier value. A key that
      // is present with JSON null throws at once rather than waiting for the missing-property
      // check.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> acquired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("acquired",
            "acquired", reader)
        2 -> acquiredImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("acquiredImage", "acquired_image", reader)
        3 -> checkInAnimationUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("checkInAnimationUrl", "check_in_animation_url", reader)
        4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local as null, so its check throws here. The arguments
    // are checked top to bottom, so an empty object {} reports type as missing first.
    return CheckedInRewardResponse.CheckedInMileRewardResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        acquired = acquired ?: throw Util.missingProperty("acquired", "acquired", reader),
        acquiredImage = acquiredImage ?: throw Util.missingProperty("acquiredImage",
            "acquired_image", reader),
        checkInAnimationUrl = checkInAnimationUrl ?:
            throw Util.missingProperty("checkInAnimationUrl", "check_in_animation_url", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: CheckedInRewardResponse.CheckedInMileRewardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("acquired")
    intAdapter.toJson(writer, value_.acquired)
    writer.name("acquired_image")
    thumbnailImageResponseAdapter.toJson(writer, value_.acquiredImage)
    writer.name("check_in_animation_url")
    stringAdapter.toJson(writer, value_.checkInAnimationUrl)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.endObject()
  }

  override fun toString(): String = buildString(73) {
      append("GeneratedJsonAdapter(").append("CheckedInRewardResponse.CheckedInMileRewardResponse").append(')')
  }

}
