/*
 * Converts CheckInBannerEventRequest to and from a JSON object with the single key "event_type".
 * fromJson scans the object, keeps the string under "event_type" in a local, and constructs the
 * request once the object is closed. toJson writes that key from the current eventType, which can
 * change after construction because the property is a var.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for CheckInBannerEventRequest
 */
class CheckInBannerEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInBannerEventRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("event_type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventType")

    /**
     * 47 = 21 + 25 characters of class name + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CheckInBannerEventRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInBannerEventRequest? {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "event_type" value throws here, and a duplicate key replaces the earlier
                // value.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("eventType", "event_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "event_type" throws here rather than producing a request.
        return CheckInBannerEventRequest(
            eventType = value ?: throw Util.missingProperty("eventType", "event_type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInBannerEventRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("event_type")
        stringAdapter.toJson(writer, value.eventType)
        writer.endObject()
    }
}
