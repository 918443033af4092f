/*
 * Reads and writes a UserLogEventRequest as a JSON object with nine snake_case keys through Moshi.
 * The fields share three adapters: one for required strings, one for nullable Longs and one for
 * nullable strings. fromJson scans the keys once and dispatches on their index in options. The
 * four required string fields fail on an explicit null inside the loop and on absence after it,
 * while the five optional fields accept null or absence and stay null. toJson writes all nine keys
 * in the order of options.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLogEventRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserLogEventRequest>() {
  /**
   * Each name's position is the index matched in fromJson's when, so reordering this list means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("screen_name", "action_name",
      "event_type", "target_id", "target_name", "source_id", "source_name", "meta_data",
      "happened_at")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "screenName")

  /**
   * Long::class.javaObjectType requests the boxed Long so that a JSON null can decode to null;
   * target_id and source_id both use this adapter.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "targetId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "targetName")

  override fun fromJson(reader: JsonReader): UserLogEventRequest {
    // Every local starts as null, meaning "not seen yet"; the optional fields keep that null when
    // their key is absent.
    var screenName: String? = null
    var actionName: String? = null
    var eventType: String? = null
    var targetId: Long? = null
    var targetName: String? = null
    var sourceId: Long? = null
    var sourceName: String? = null
    var metaData: String? = null
    var happenedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          screenName = stringAdapter.fromJson(reader)
          if (screenName == null) {
            throw Util.unexpectedNull("screenName", "screen_name", reader)
          }
        }
        1 -> {
          actionName = stringAdapter.fromJson(reader)
          if (actionName == null) {
            throw Util.unexpectedNull("actionName", "action_name", reader)
          }
        }
        2 -> {
          eventType = stringAdapter.fromJson(reader)
          if (eventType == null) {
            throw Util.unexpectedNull("eventType", "event_type", reader)
          }
        }
        // There is no null check here: a JSON null and a missing key both leave targetId null,
        // which the constructor accepts.
        3 -> targetId = longAdapter.fromJson(reader)
        4 -> targetName = nullableStringAdapter.fromJson(reader)
        5 -> sourceId = longAdapter.fromJson(reader)
        6 -> sourceName = nullableStringAdapter.fromJson(reader)
        7 -> metaData = nullableStringAdapter.fromJson(reader)
        8 -> {
          happenedAt = stringAdapter.fromJson(reader)
          if (happenedAt == null) {
            throw Util.unexpectedNull("happenedAt", "happened_at", reader)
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
    // Only the four required fields are checked; for example, an object holding only screen_name,
    // action_name and event_type fails here on happened_at.
    if (screenName == null) {
      throw Util.missingProperty("screenName", "screen_name", reader)
    }
    if (actionName == null) {
      throw Util.missingProperty("actionName", "action_name", reader)
    }
    if (eventType == null) {
      throw Util.missingProperty("eventType", "event_type", reader)
    }
    if (happenedAt == null) {
      throw Util.missingProperty("happenedAt", "happened_at", reader)
    }
    return UserLogEventRequest(
        screenName = screenName,
        actionName = actionName,
        eventType = eventType,
        targetId = targetId,
        targetName = targetName,
        sourceId = sourceId,
        sourceName = sourceName,
        metaData = metaData,
        happenedAt = happenedAt
    )
  }

  /**
   * Optional fields pass their null straight to the nullable adapters, so whether a JSON null
   * appears for them depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UserLogEventRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("screen_name")
    stringAdapter.toJson(writer, value_.screenName)
    writer.name("action_name")
    stringAdapter.toJson(writer, value_.actionName)
    writer.name("event_type")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("target_id")
    longAdapter.toJson(writer, value_.targetId)
    writer.name("target_name")
    nullableStringAdapter.toJson(writer, value_.targetName)
    writer.name("source_id")
    longAdapter.toJson(writer, value_.sourceId)
    writer.name("source_name")
    nullableStringAdapter.toJson(writer, value_.sourceName)
    writer.name("meta_data")
    nullableStringAdapter.toJson(writer, value_.metaData)
    writer.name("happened_at")
    stringAdapter.toJson(writer, value_.happenedAt)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserLogEventRequest").append(')')
  }
}
