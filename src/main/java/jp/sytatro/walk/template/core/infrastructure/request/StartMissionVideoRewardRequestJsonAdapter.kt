/*
 * Serializes StartMissionVideoRewardRequest as a JSON object with a required "type" string and a
 * required "type_id" integer, and parses it back. Each key has its own Moshi adapter, String and
 * Long, fetched once at construction and reused on every call. fromJson accepts the keys in any
 * order, skips unknown ones, and throws if either key is missing or null. toJson always writes
 * "type" before "type_id".
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
public class StartMissionVideoRewardRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartMissionVideoRewardRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "type_id")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val typeIdAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "typeId")

    public override fun fromJson(reader: JsonReader): StartMissionVideoRewardRequest {
        var type: String? = null
        // The holder is boxed so that null can mark the key as not yet seen.
        var typeId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)

                // A value that is not an exact Long, such as 1.5, is rejected by the Long adapter
                // before this assignment.
                1 -> typeId = typeIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId",
                        "type_id", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"type_id":7}, type stays null and missingProperty reports "type".
        return StartMissionVideoRewardRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: StartMissionVideoRewardRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("type_id")
        typeIdAdapter.toJson(writer, value_.typeId)
        writer.endObject()
    }

    /**
     * 52 is 21 plus 30 plus 1 characters.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("StartMissionVideoRewardRequest").append(')')
    }
}
