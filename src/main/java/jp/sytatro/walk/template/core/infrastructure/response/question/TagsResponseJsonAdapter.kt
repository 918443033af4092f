/*
 * Converts TagsResponse to and from a JSON object with the string fields "name" and "id", using
 * one Moshi String adapter for both. Reading stores each field in a local variable and skips
 * unknown keys. It builds the object only after the closing brace, so a missing or null field
 * fails with a JsonDataException rather than producing a partial object.
 */
package jp.sytatro.walk.template.core.infrastructure.response.question

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagsResponse>() {

    /**
     * Position in this list is the index that selectName returns, so case 0 in fromJson is name
     * and case 1 is id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toJson(writer: JsonWriter, value: TagsResponse?) {
        // A null value is rejected here, so a caller who wants null written must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TagsResponse {
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run after endObject, so an absent key is reported only once the
        // whole object has been consumed.
        return TagsResponse(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * The capacity is the exact output length: 21 for the prefix, 12 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TagsResponse").append(')')
    }
}
