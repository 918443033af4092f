/*
 * Reads and writes VideoAdsResponse as a JSON object by hand, with both flags handled by one
 * Boolean adapter from Moshi. Unlike the user adapter, both keys are required and non-null: values
 * are gathered into nullable locals, and after the object closes a missing one throws.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoAdsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoAdsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("available",
      "daily_video_viewed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "available")

  override fun fromJson(reader: JsonReader): VideoAdsResponse {
    // Nullable locals tell "not seen yet" apart from false, which the missing-key checks after the
    // loop rely on.
    var available: Boolean? = null
    var dailyVideoViewed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a present key fails here at once, naming both the Kotlin
          // property and the JSON key.
          available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
              "available", reader)
        }
        1 -> {
          dailyVideoViewed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyVideoViewed",
              "daily_video_viewed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"available": true} alone ends with dailyVideoViewed still null, so missingProperty
    // throws instead of building the object.
    return VideoAdsResponse(
        available = available ?: throw Util.missingProperty("available", "available", reader),
        dailyVideoViewed = dailyVideoViewed ?: throw Util.missingProperty("dailyVideoViewed",
            "daily_video_viewed", reader)
    )
  }

  /**
   * Both flags are always written, since neither can be null.
   */
  override fun toJson(writer: JsonWriter, value_: VideoAdsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    booleanAdapter.toJson(writer, value_.available)
    writer.name("daily_video_viewed")
    booleanAdapter.toJson(writer, value_.dailyVideoViewed)
    writer.endObject()
  }

  /**
   * The capacity 38 is the exact length of GeneratedJsonAdapter(VideoAdsResponse).
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VideoAdsResponse").append(')')
  }
}
