/*
 * Converts between JSON objects and GeofenceSpotResponse, where both search_range and pushables
 * are required and non-null. fromJson collects the two values in any key order, skips unknown
 * keys, and throws if either value is null or absent. toJson writes them back as search_range and
 * then pushables.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
class GeofenceSpotResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeofenceSpotResponse>() {
  /**
   * Index 0 maps to search_range and index 1 to pushables in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("search_range", "pushables")

  private val checkInSpotsSearchRangeResponseAdapter: JsonAdapter<CheckInSpotsSearchRangeResponse>
      = moshi.adapter(CheckInSpotsSearchRangeResponse::class.java, setOf(), "searchRange")

  /**
   * The list adapter is looked up as a parameterized List of CheckInSpotsPushableResponse, so each
   * array element is read and written through the element type's adapter.
   */
  private val listOfCheckInSpotsPushableResponseAdapter:
      JsonAdapter<List<CheckInSpotsPushableResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckInSpotsPushableResponse::class.java), setOf(), "pushables")

  override fun fromJson(reader: JsonReader): GeofenceSpotResponse {
    var searchRange: CheckInSpotsSearchRangeResponse? = null
    var pushables: List<CheckInSpotsPushableResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> searchRange = checkInSpotsSearchRangeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("searchRange", "search_range", reader)
        // An empty array [] is accepted and gives an empty list, while a JSON null for pushables
        // throws here.
        1 -> pushables = listOfCheckInSpotsPushableResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pushables", "pushables", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an empty object {}, the searchRange check runs first, so the error names search_range
    // even though pushables is missing as well.
    return GeofenceSpotResponse(
        searchRange = searchRange ?: throw Util.missingProperty("searchRange", "search_range",
            reader),
        pushables = pushables ?: throw Util.missingProperty("pushables", "pushables", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeofenceSpotResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_range")
    checkInSpotsSearchRangeResponseAdapter.toJson(writer, value_.searchRange)
    writer.name("pushables")
    listOfCheckInSpotsPushableResponseAdapter.toJson(writer, value_.pushables)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(")
      .append("GeofenceSpotResponse")
      .append(')')
 }

}
