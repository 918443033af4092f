/*
 * Reads and writes the JSON object for RallyMileAchievementImagesResponse, which has the two keys
 * mile and image. fromJson collects each value through a Long adapter or a ThumbnailImageResponse
 * adapter, both taken from the supplied Moshi instance. It requires both keys to be present and
 * non-null. toJson writes mile and then image.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RallyMileAchievementImagesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RallyMileAchievementImagesResponse>() {
  /**
   * The positions 0 for mile and 1 for image must match the branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mile", "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "mile")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "image")

  override fun fromJson(reader: JsonReader): RallyMileAchievementImagesResponse {
    reader.beginObject()
    // Both locals stay null until their key is read; a repeated key overwrites the earlier value.
    var mile: Long? = null
    var image: ThumbnailImageResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mile = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("mile", "mile",
            reader)
        1 -> image = thumbnailImageResponseAdapter.fromJson(reader) ?:
            throw com.squareup.moshi.internal.Util.unexpectedNull("image", "image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are passed over by skipping both the name and its whole value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are detected only here, after the whole object is read, and the error names the
    // property and its JSON key.
    return RallyMileAchievementImagesResponse(
        mile = mile ?: throw com.squareup.moshi.internal.Util.missingProperty("mile", "mile", reader),
        image = image ?: throw com.squareup.moshi.internal.Util.missingProperty("image", "image", reader)
    )
  }

  /**
   * A null value throws at once, before anything is written to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: RallyMileAchievementImagesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mile")
    longAdapter.toJson(writer, value_.mile)
    writer.name("image")
    thumbnailImageResponseAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * Capacity 56 is the exact length: 21 characters for "GeneratedJsonAdapter(", 34 for
   * "RallyMileAchievementImagesResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("RallyMileAchievementImagesResponse").append(')') }
}
