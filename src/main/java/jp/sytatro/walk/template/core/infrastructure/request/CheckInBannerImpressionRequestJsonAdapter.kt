/*
 * Converts CheckInBannerImpressionRequest to and from a JSON object whose only key is
 * "external_link_id", bound to the Int property id. fromJson reads that number into a local while
 * skipping every other name, then builds the request after endObject. toJson writes id back under
 * the same key, and both directions go through an Int adapter taken from Moshi.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for CheckInBannerImpressionRequest
 */
class CheckInBannerImpressionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckInBannerImpressionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("external_link_id")

    /**
     * The JSON key "external_link_id" maps to the property id, and both names appear in error
     * messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CheckInBannerImpressionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckInBannerImpressionRequest? {
        var value: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected because id is a non-null Int.
                0 -> value = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "external_link_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} ends the loop with value null, so this throws the
        // missing-property error.
        return CheckInBannerImpressionRequest(
            id = value ?: throw Util.missingProperty("id", "external_link_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckInBannerImpressionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("external_link_id")
        intAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
