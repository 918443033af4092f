/*
 * Maps SheetRequest to and from a JSON object with one required "type" string, the shape of the
 * nested "sheet" value in SelectActiveRallyRequest. Reading collects the value, skips unknown keys
 * and checks for the value after the object ends. Writing emits the single key.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
public class SheetRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SheetRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    public override fun fromJson(reader: JsonReader): SheetRequest {
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. On -1 the name is still pending,
            // which is why skipName comes before skipValue.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"type":"a","x":1} yields type "a", while {} or {"type":null} throws.
        return SheetRequest(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SheetRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 34 is 21 plus 12 plus 1 characters, the exact length of the string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SheetRequest").append(')')
    }
}
