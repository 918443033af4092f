/*
 * Converts MissionDetailResponse.OptionResponse to and from a JSON object with two required keys,
 * id and description, using delegates built from the Moshi instance at construction. fromJson
 * reads the keys in any order and skips unknown ones, then checks for missing values before
 * building the object; toJson writes id and then description.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionDetailResponse_OptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MissionDetailResponse.OptionResponse>() {
    /**
     * Position 0 is id and 1 is description, matching the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * 58 is the exact result length: 21 for the prefix, 36 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("MissionDetailResponse.OptionResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, response: MissionDetailResponse.OptionResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, response.id)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionDetailResponse.OptionResponse {
        var id: Long? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value can fail in two ways: an explicit null is rejected while reading, and an absent
        // key is rejected here with missingProperty.
        return MissionDetailResponse.OptionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }
}
