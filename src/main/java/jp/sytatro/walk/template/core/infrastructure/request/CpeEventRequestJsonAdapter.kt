/*
 * Converts CpeEventRequest to and from a JSON object with the single key "condition". fromJson
 * keeps the string under that key in a local, ignores other names, and builds the request only
 * after endObject. toJson writes the key back from condition, and a string adapter taken from
 * Moshi at construction handles the value in both directions.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for CpeEventRequest
 */
class CpeEventRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CpeEventRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("condition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "condition")

    /**
     * 37 = 21 + 15 characters of class name + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CpeEventRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CpeEventRequest? {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The property and the JSON key share the name "condition", so the error names it
                // twice. A null value throws here.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("condition", "condition", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "condition" never appeared, this throws instead of building a request.
        return CpeEventRequest(
            condition = value ?: throw Util.missingProperty("condition", "condition", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CpeEventRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("condition")
        stringAdapter.toJson(writer, value.condition)
        writer.endObject()
    }
}
