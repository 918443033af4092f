/*
 * Converts RallyCategoryResponse to and from a JSON object with the keys id and name, both
 * required. fromJson reads the keys in any order and skips unknown ones. It throws if either value
 * is null or if either key never appears. toJson writes id, then name.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RallyCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RallyCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * 43 is 21 for "GeneratedJsonAdapter(", 21 for "RallyCategoryResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RallyCategoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): RallyCategoryResponse {
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated id key overwrites the earlier value, so only the last one reaches the
                // response.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty is thrown here.
        return RallyCategoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrap in nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, response: RallyCategoryResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("name")
        stringAdapter.toJson(writer, response.name)
        writer.endObject()
    }
}
