/*
 * Converts SelectActiveRallyRequest to and from a JSON object with the keys "sheet" and
 * "time_zone" using Moshi. The nested sheet object goes through a SheetRequest adapter taken from
 * the same Moshi instance, and the time zone goes through a String adapter. Reading fills local
 * holders and builds the request only after the object closes, so both keys are required and
 * neither may be null.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
public class SelectActiveRallyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectActiveRallyRequest>() {
    /**
     * The order of names here fixes the branch numbers in fromJson: 0 is "sheet" and 1 is
     * "time_zone".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sheet", "time_zone")

    private val sheetAdapter: JsonAdapter<SheetRequest> =
        moshi.adapter(SheetRequest::class.java, emptySet(), "sheet")

    private val timeZoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeZone")

    public override fun fromJson(reader: JsonReader): SelectActiveRallyRequest {
        var sheet: SheetRequest? = null
        var timeZone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so its last occurrence wins. A result
            // of -1 means the name is not in options and must be skipped together with its value.
            when (reader.selectName(options)) {
                0 -> sheet = sheetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sheet",
                        "sheet", reader)

                1 -> timeZone = timeZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
                        "time_zone", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported here as a missing property, after endObject has
        // consumed the whole object.
        return SelectActiveRallyRequest(
            sheet = sheet ?: throw Util.missingProperty("sheet", "sheet", reader),
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SelectActiveRallyRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sheet")
        sheetAdapter.toJson(writer, value_.sheet)
        writer.name("time_zone")
        timeZoneAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    /**
     * The capacity of 46 is the exact output length: 21 characters of prefix, 24 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("SelectActiveRallyRequest").append(')')
    }
}
