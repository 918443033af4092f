/*
 * Converts between StatusResponse values and JSON objects with a date string and a limited
 * boolean. Reading matches each key against the options table, throws on a null value and skips
 * unknown keys. It builds the result after the object closes, failing if either key is missing.
 * Writing emits date and then limited.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StatusResponse>() {
    /**
     * selectName returns 0 for date and 1 for limited, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "limited")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "limited")

    override fun fromJson(reader: JsonReader): StatusResponse {
        var date: String? = null
        var limited: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                // A JSON null for limited throws here, so it never becomes false by default.
                1 -> limited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limited", "limited", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing date or limited key leaves its local null and throws here, after the whole
        // object has been consumed.
        return StatusResponse(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            limited = limited ?: throw Util.missingProperty("limited", "limited", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("limited")
        booleanAdapter.toJson(writer, value_.limited)
        writer.endObject()
    }

    /**
     * The capacity 36 is the length of GeneratedJsonAdapter(StatusResponse): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("StatusResponse").append(')')
        }
}
