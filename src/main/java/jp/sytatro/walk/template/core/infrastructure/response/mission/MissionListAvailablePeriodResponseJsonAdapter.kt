/*
 * Converts MissionListAvailablePeriodResponse to and from a JSON object with two required string
 * keys, "starts_at" and "ends_at", sharing one string adapter for both. fromJson keeps each field
 * as a nullable local while it scans keys in any order. A JSON null fails at once, and a key that
 * never appears fails only after the object has closed. toJson writes starts_at then ends_at, and
 * the strings are passed through unchanged with no date parsing here.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionListAvailablePeriodResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MissionListAvailablePeriodResponse>() {
    /**
     * Index 0 is starts_at and 1 is ends_at, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("starts_at", "ends_at")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "startsAt"
    )

    override fun toJson(writer: JsonWriter, value: MissionListAvailablePeriodResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("starts_at")
        stringAdapter.toJson(writer, value.startsAt)
        writer.name("ends_at")
        stringAdapter.toJson(writer, value.endsAt)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionListAvailablePeriodResponse {
        reader.beginObject()
        var startsAt: String? = null
        var endsAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key simply overwrites the earlier value, so the last occurrence wins.
                0 -> {
                    startsAt = stringAdapter.fromJson(reader)
                    if (startsAt == null) {
                        // The error names both the Kotlin property and the JSON key, with the
                        // reader's position, so a null is reported where it was found.
                        throw Util.unexpectedNull("startsAt", "starts_at", reader)
                    }
                }
                1 -> {
                    endsAt = stringAdapter.fromJson(reader)
                    if (endsAt == null) {
                        throw Util.unexpectedNull("endsAt", "ends_at", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, e.g. {"starts_at":"x"} reads fine and
        // then fails here on endsAt.
        return MissionListAvailablePeriodResponse(
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader)
        )
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("MissionListAvailablePeriodResponse").append(')')
    }
}
