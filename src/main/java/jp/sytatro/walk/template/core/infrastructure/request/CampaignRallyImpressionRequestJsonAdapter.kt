/*
 * Converts CampaignRallyImpressionRequest to and from a JSON object keyed only by "occurred_from".
 * fromJson loops until the object has no more names, keeps the one recognised string in a local
 * and checks it after endObject. toJson emits that key from occurredFrom, and both directions use
 * a string adapter fetched once from Moshi.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for CampaignRallyImpressionRequest
 */
class CampaignRallyImpressionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CampaignRallyImpressionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("occurred_from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "occurredFrom")

    /**
     * 52 matches the result length exactly: 21 + 30 characters of class name + 1.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CampaignRallyImpressionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CampaignRallyImpressionRequest? {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "occurred_from" is rejected here, naming both the property and
                // the JSON key in the error.
                0 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("occurredFrom", "occurred_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "occurred_from" key throws here, so a request is never built without
        // occurredFrom.
        return CampaignRallyImpressionRequest(
            occurredFrom = value ?: throw Util.missingProperty("occurredFrom", "occurred_from", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignRallyImpressionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurred_from")
        stringAdapter.toJson(writer, value.occurredFrom)
        writer.endObject()
    }
}
