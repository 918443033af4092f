/*
 * Reads and writes UsablePeriodResponse as a JSON object whose "starts_at" and "ends_at" values
 * are both optional strings. fromJson never throws for a missing key or an explicit null, and
 * either case leaves that field null. The values stay as raw text because no date parsing happens
 * here. toJson passes both fields, null or not, through the same nullable adapter.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class UsablePeriodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsablePeriodResponse>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startsAt")

  public override fun fromJson(reader: JsonReader): UsablePeriodResponse {
    var startsAt: String? = null
    var endsAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so {"ends_at":"x"} and {"starts_at":null,"ends_at":"x"} both
        // give startsAt = null.
        0 -> startsAt = nullableStringAdapter.fromJson(reader)
        1 -> endsAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is required, so an empty object {} gives UsablePeriodResponse(null, null).
    return UsablePeriodResponse(
        startsAt,
        endsAt
    )
  }

  public override fun toJson(writer: JsonWriter, response: UsablePeriodResponse?) {
    // A null response object is rejected rather than written as JSON null, and only the fields
    // inside may be null.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("starts_at")
    nullableStringAdapter.toJson(writer, response.startsAt)
    writer.name("ends_at")
    nullableStringAdapter.toJson(writer, response.endsAt)
    writer.endObject()
  }

  /**
   * Capacity 42 is 21 for the prefix, 20 for the name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(")
      append("UsablePeriodResponse")
      append(')')
    }
}
