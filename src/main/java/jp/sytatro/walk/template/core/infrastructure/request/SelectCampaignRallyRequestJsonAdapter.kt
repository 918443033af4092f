/*
 * Reads and writes SelectCampaignRallyRequest as a JSON object with one required key, "time_zone",
 * through a Moshi String adapter. fromJson scans every name, keeps the matched value and skips the
 * rest, then builds the request once the object is closed. toJson writes the single key back.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION", "UNCHECKED_CAST", "RedundantVisibilityModifier", "LocalVariableName",
    "RedundantExplicitType", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "ArrayInDataClass")
public class SelectCampaignRallyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelectCampaignRallyRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time_zone")

    private val timeZoneAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "timeZone")

    public override fun fromJson(reader: JsonReader): SelectCampaignRallyRequest {
        var timeZone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for this key fails at once, and the error names both the
                // Kotlin property and the JSON key.
                0 -> timeZone = timeZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZone",
                        "time_zone", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is consumed, so an absent key fails here rather
        // than partway through the read.
        return SelectCampaignRallyRequest(
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "time_zone", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SelectCampaignRallyRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time_zone")
        timeZoneAdapter.toJson(writer, value_.timeZone)
        writer.endObject()
    }

    /**
     * 48 is 21 prefix characters plus 26 for the class name plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SelectCampaignRallyRequest").append(')')
    }
}
