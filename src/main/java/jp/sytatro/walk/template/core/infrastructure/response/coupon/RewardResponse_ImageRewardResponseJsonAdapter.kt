/*
 * Converts the image variant of RewardResponse to and from JSON with keys "type", "image" and
 * "description". type and image are required and fail when absent or JSON null, while description
 * may be missing or null. The image object is read and written by the ThumbnailImageResponse
 * adapter that Moshi supplies.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

class RewardResponse_ImageRewardResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardResponse.ImageRewardResponse>() {
  /**
   * Positions in this list are the branch numbers 0 to 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "image", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "image")

  /**
   * Same String class as stringAdapter; the nullable declared type lets a JSON null pass through
   * as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * Capacity 56 = 21 for the prefix + 34 for the class name + 1.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RewardResponse.ImageRewardResponse").append(')') }

  override fun fromJson(reader: JsonReader): RewardResponse.ImageRewardResponse {
    var type: String? = null
    var image: ThumbnailImageResponse? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> image = thumbnailImageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("image", "image", reader)
        // No null check: a missing or null description both yield null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // type and image must both have been read, otherwise missingProperty names the absent one.
    return RewardResponse.ImageRewardResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: RewardResponse.ImageRewardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("image")
    thumbnailImageResponseAdapter.toJson(writer, value_.image)
    writer.name("description")
    // A null description reaches the writer as null; its serializeNulls setting decides whether
    // the key is kept.
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
