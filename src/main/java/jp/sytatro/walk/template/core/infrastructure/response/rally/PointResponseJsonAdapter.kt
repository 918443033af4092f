/*
 * Converts PointResponse to and from a JSON object with the keys base and acquired. fromJson
 * collects values in locals while it reads the keys in any order and skips unknown ones. base is
 * required, and acquired stays null when it is absent or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class PointResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("base", "acquired")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "base")

    /**
     * javaObjectType gives the boxed Integer adapter, which can read and write JSON null, unlike
     * intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "acquired")

    /**
     * 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "PointResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PointResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointResponse {
        var base: Int? = null
        var acquired: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for base throws here, while a missing base throws later when the
                // response is built.
                0 -> base = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("base", "base",
                    reader)
                1 -> acquired = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointResponse(
            base = base ?: throw Util.missingProperty("base", "base", reader),
            acquired = acquired,
        )
    }

    /**
     * Throws on null instead of writing null; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, response: PointResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("base")
        intAdapter.toJson(writer, response.base)
        writer.name("acquired")
        nullableIntAdapter.toJson(writer, response.acquired)
        writer.endObject()
    }
}
