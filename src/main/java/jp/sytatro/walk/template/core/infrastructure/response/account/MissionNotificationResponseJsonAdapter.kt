/*
 * Reads and writes MissionNotificationResponse as a JSON object through Moshi's streaming reader
 * and writer. The constructor asks the given Moshi for one adapter per field type, and the one
 * String adapter serves both title and description. fromJson collects each known key into a
 * nullable local and skips unknown keys. Once the closing brace is consumed, it builds the object,
 * throwing if any of the four keys is absent or null. toJson writes the four keys in a fixed
 * order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class MissionNotificationResponse (
 *   @Json(name = "mission_id") val missionId: Long,
 *   @Json(name = "title") val title: String,
 *   @Json(name = "description") val description: String,
 *   @Json(name = "banner_image") val bannerImage: ThumbnailImageResponse
 * )
 * ```
 */
public class MissionNotificationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MissionNotificationResponse>() {
  /**
   * Key order here sets the indexes 0 to 3 that selectName returns in fromJson, so reordering
   * these names means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mission_id",
      "title", "description", "banner_image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "missionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
      moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "bannerImage")

  public override fun toJson(writer: JsonWriter, value_: MissionNotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mission_id")
    longAdapter.toJson(writer, value_.missionId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("banner_image")
    thumbnailImageResponseAdapter.toJson(writer, value_.bannerImage)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): MissionNotificationResponse {
    var missionId: Long? = null
    var title: String? = null
    var description: String? = null
    var bannerImage: ThumbnailImageResponse? = null
    reader.beginObject()
    // Duplicate keys are not rejected: each branch overwrites its local, so the last occurrence
    // wins.
    while (reader.hasNext()) {
      // Example: for {"title":"A","x":1} the first key gives 1 and sets title, and the second
      // gives -1, so both its name and its value are skipped.
      when (reader.selectName(options)) {
        0 -> missionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("missionId", "mission_id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> bannerImage = thumbnailImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerImage",
            "banner_image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key seen with a null value has already thrown inside the loop; here only keys that never
    // appeared at all are reported, as missing properties.
    return MissionNotificationResponse(
        missionId = missionId ?: throw Util.missingProperty("missionId", "mission_id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        bannerImage = bannerImage ?: throw Util.missingProperty("bannerImage", "banner_image", reader)
    )
  }

  public override fun toString(): String {
    val s = StringBuilder(49)
    s.append("GeneratedJsonAdapter(").append("MissionNotificationResponse").append(')')
    return s.toString()
  }
}
