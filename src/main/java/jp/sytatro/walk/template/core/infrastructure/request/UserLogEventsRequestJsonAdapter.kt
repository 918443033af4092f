/*
 * Reads and writes a UserLogEventsRequest as a JSON object whose only known key is "events", which
 * holds an array. The list adapter is obtained from Moshi for List<UserLogEventRequest>, so each
 * element goes through the adapter that Moshi resolves for UserLogEventRequest. fromJson requires
 * the key to appear with a non-null value and skips any other keys.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserLogEventsRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserLogEventsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val eventsAdapter: JsonAdapter<List<UserLogEventRequest>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserLogEventRequest::class.java),
      emptySet(), "events")

  override fun fromJson(reader: JsonReader): UserLogEventsRequest {
    var events: List<UserLogEventRequest>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted and yields an empty list; only a JSON null or a missing key
          // fails.
          events = eventsAdapter.fromJson(reader)
          if (events == null) {
            throw Util.unexpectedNull("events", "events", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (events == null) {
      throw Util.missingProperty("events", "events", reader)
    }
    return UserLogEventsRequest(events)
  }

  override fun toJson(writer: JsonWriter, value_: UserLogEventsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventsAdapter.toJson(writer, value_.events)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UserLogEventsRequest").append(')')
  }
}
