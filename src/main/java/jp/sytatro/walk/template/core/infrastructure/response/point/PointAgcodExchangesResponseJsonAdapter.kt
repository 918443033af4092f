/*
 * Converts between the JSON object for a points exchange listing and PointAgcodExchangesResponse
 * using Moshi. fromJson walks the object's keys once and matches each one against options by
 * index. It keeps each decoded value in a local until endObject, and only then builds the
 * response, so a missing or null key fails the whole read. toJson writes both fields back under
 * the same JSON names.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PointAgcodExchangesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PointAgcodExchangesResponse>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering these
   * strings means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_count", "exchanges")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  private val listOfPointAgcodExchangeResponseAdapter:
      JsonAdapter<List<PointAgcodExchangeResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PointAgcodExchangeResponse::class.java), emptySet(), "exchanges")

  override public fun fromJson(reader: JsonReader): PointAgcodExchangesResponse? {
    var totalCount: Int? = null
    var exchanges: List<PointAgcodExchangeResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> totalCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalCount", "total_count", reader)
        1 -> exchanges = listOfPointAgcodExchangeResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("exchanges", "exchanges", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws a missing-property error
    // naming both the Kotlin and the JSON name.
    return PointAgcodExchangesResponse(
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_count", reader),
        exchanges = exchanges ?: throw Util.missingProperty("exchanges", "exchanges", reader)
    )
  }

  override public fun toJson(writer: JsonWriter, value_: PointAgcodExchangesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_count")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("exchanges")
    listOfPointAgcodExchangeResponseAdapter.toJson(writer, value_.exchanges)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the exact output length: 21 characters for the prefix, 27 for the class
   * name and 1 for the closing parenthesis.
   */
  override public fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PointAgcodExchangesResponse").append(')') }
}
