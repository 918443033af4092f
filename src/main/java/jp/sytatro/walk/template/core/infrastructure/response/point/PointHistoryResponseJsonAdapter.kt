/*
 * Reads a JSON object into a PointHistoryResponse and writes one back out, using Moshi. The
 * constructor takes one delegate adapter per value kind from the given Moshi instance. fromJson
 * collects keys in whatever order they arrive into nullable locals, then checks the required ones
 * while building the object. toJson writes all seven keys in a fixed order. No state changes
 * between calls, since each call only touches its own locals and the reader or writer passed in.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointHistoryResponse>() {
    /**
     * The position of each key here is the index selectName returns in fromJson, so "event_type"
     * maps to branch 3; reordering this list without the when branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "amount",
            "description",
            "event_type",
            "expiry",
            "source_type",
            "timestamp")

    /**
     * One Long delegate serves both id and amount, because both are non-null Long values.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    /**
     * Unlike stringAdapter, this delegate may return null, so expiry and source_type accept an
     * explicit JSON null without failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "expiry")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("PointHistoryResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): PointHistoryResponse {
        // Every local starts null, so after the loop null means the key never appeared, because a
        // JSON null on a required key has already thrown inside the loop.
        var id: Long? = null
        var amount: Long? = null
        var description: String? = null
        var eventType: String? = null
        var expiry: String? = null
        var sourceType: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null "id" fails here, and the error names both the Kotlin property
                // and the JSON key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> amount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                3 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventType",
                        "event_type", reader)
                4 -> expiry = nullableStringAdapter.fromJson(reader)
                5 -> sourceType = nullableStringAdapter.fromJson(reader)
                6 -> timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
                        "timestamp", reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  // skipValue drops a nested object or array whole, so the next hasNext starts at
                  // the following key.
                  reader.skipValue()
                }
              }
      }
      // Consumes the closing brace, so the reader is left just past this object for any enclosing
      // adapter.
      reader.endObject()

        // Any required key missing from the input throws here; for example, an object with every
        // key except "timestamp" fails on timestamp. An absent expiry or source_type simply stays
        // null.
        return PointHistoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            eventType = eventType ?: throw Util.missingProperty("eventType", "event_type",
                    reader),
            expiry = expiry,
            sourceType = sourceType,
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PointHistoryResponse?) {
        if (response == null) {
          // A null value is rejected outright; callers that need null written must use the
          // nullSafe wrapper.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("amount")
        longAdapter.toJson(writer, response.amount)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("event_type")
        stringAdapter.toJson(writer, response.eventType)
        // These keys are written even when the value is null, and the writer's serializeNulls
        // setting decides whether such a pair appears in the output.
        writer.name("expiry")
        nullableStringAdapter.toJson(writer, response.expiry)
        writer.name("source_type")
        nullableStringAdapter.toJson(writer, response.sourceType)
        writer.name("timestamp")
        stringAdapter.toJson(writer, response.timestamp)
        writer.endObject()
    }
}
