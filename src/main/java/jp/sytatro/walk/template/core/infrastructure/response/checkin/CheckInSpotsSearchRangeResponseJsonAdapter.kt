/*
 * Reads and writes a search range as a JSON object with a "from" and a "to" location, both
 * required. One location adapter, built once from Moshi, serves both keys in each direction.
 * Decoding fills two locals and builds the response only after the object closes.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSpotsSearchRangeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckInSpotsSearchRangeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("from", "to")
    private val checkInSpotsLocationRangeResponseAdapter: JsonAdapter<CheckInSpotsLocationRangeResponse> =
        moshi.adapter(
            CheckInSpotsLocationRangeResponse::class.java,
            emptySet(),
            "from",
        )

    override fun toJson(
        writer: JsonWriter,
        response: CheckInSpotsSearchRangeResponse?,
    ) {
        // A null range is rejected when writing; wrap the adapter with nullSafe() to allow one.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        checkInSpotsLocationRangeResponseAdapter.toJson(writer, response.from)
        writer.name("to")
        checkInSpotsLocationRangeResponseAdapter.toJson(writer, response.to)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CheckInSpotsSearchRangeResponse {
        reader.beginObject()
        var from: CheckInSpotsLocationRangeResponse? = null
        var to: CheckInSpotsLocationRangeResponse? = null
        while (reader.hasNext()) {
            // selectName gives 0 for from, 1 for to, and -1 for any other key, whose name and
            // value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either bound fails immediately, while a repeated key keeps its
                // last value.
                0 ->
                    from =
                        checkInSpotsLocationRangeResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("from", "from", reader)
                1 ->
                    to =
                        checkInSpotsLocationRangeResponseAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull("to", "to", reader)
            }
        }
        reader.endObject()
        // A bound that never appeared raises missingProperty, checking from before to, so an
        // object with neither key reports from.
        return CheckInSpotsSearchRangeResponse(
            from = from ?: throw Util.missingProperty("from", "from", reader),
            to = to ?: throw Util.missingProperty("to", "to", reader),
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckInSpotsSearchRangeResponse)"
    }
}
