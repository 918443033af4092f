/*
 * Converts between JSON objects and ExternalLinkResponse, with id required and navigation and
 * image optional. fromJson walks the object key by key, stores each known value in a local, skips
 * unknown keys and then builds the result. toJson writes the three keys back in a fixed order
 * using the same three adapters.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.sytatro.walk.template.core.infrastructure.response.WalkNavigationResponse

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
class ExternalLinkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExternalLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "navigation", "image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "id")

  private val nullableWalkNavigationResponseAdapter: JsonAdapter<WalkNavigationResponse?> =
      moshi.adapter(WalkNavigationResponse::class.java, setOf(), "navigation")

  private val nullableCheckInSpotIconImageResponseAdapter:
      JsonAdapter<CheckInSpotIconImageResponse?> = moshi.adapter(CheckInSpotIconImageResponse::class.java,
      setOf(), "image")

  override fun fromJson(reader: JsonReader): ExternalLinkResponse {
    var id: Int? = null
    var navigation: WalkNavigationResponse? = null
    var image: CheckInSpotIconImageResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // There is no null check here: JSON null and a missing key both leave navigation as null,
        // and a repeated key keeps the last value.
        1 -> navigation = nullableWalkNavigationResponseAdapter.fromJson(reader)
        2 -> image = nullableCheckInSpotIconImageResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id is checked for absence. For example, {"navigation": null} fails here on id, while
    // {"id": 3} yields null for both navigation and image.
    return ExternalLinkResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        navigation = navigation,
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExternalLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("navigation")
    // This code always writes the navigation and image names, and for a null field the nullable
    // adapter writes a JSON null after the name.
    nullableWalkNavigationResponseAdapter.toJson(writer, value_.navigation)
    writer.name("image")
    nullableCheckInSpotIconImageResponseAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(")
      .append("ExternalLinkResponse")
      .append(')')
 }

}
