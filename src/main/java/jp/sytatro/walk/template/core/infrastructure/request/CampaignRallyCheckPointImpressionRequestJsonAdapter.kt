/*
 * Converts CampaignRallyCheckPointImpressionRequest to and from a JSON object whose only key is
 * "occurred_from". fromJson matches names against options, stores the string in a local and builds
 * the request only after the whole object has been consumed. toJson writes the same key from
 * occurredFrom, and both directions share the string adapter obtained from Moshi at construction.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * Generated JSON Adapter for CampaignRallyCheckPointImpressionRequest
 */
class CampaignRallyCheckPointImpressionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CampaignRallyCheckPointImpressionRequest>() {

    /**
     * selectName returns 0 for "occurred_from" and -1 for any other name, which routes each key in
     * the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("occurred_from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "occurredFrom")

    /**
     * 62 = 21 characters of "GeneratedJsonAdapter(" + 40 of the class name + 1 closing
     * parenthesis, so the builder never grows.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CampaignRallyCheckPointImpressionRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CampaignRallyCheckPointImpressionRequest? {
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value throws immediately, and if "occurred_from" appears twice, the last
                // value read wins.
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
        return CampaignRallyCheckPointImpressionRequest(
            occurredFrom = value ?: throw Util.missingProperty("occurredFrom", "occurred_from", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CampaignRallyCheckPointImpressionRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("occurred_from")
        stringAdapter.toJson(writer, value.occurredFrom)
        writer.endObject()
    }
}
