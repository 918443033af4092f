/*
 * Converts between JSON and DailyLimitResponse, whose max count and status object must both be
 * present and non-null. fromJson fills locals key by key and ignores unknown keys. It checks for
 * absent keys only after the object closes. toJson writes max, then status.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 周遊：デイリーリミットレスポンス
 */
internal class DailyLimitResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DailyLimitResponse>() {
    /**
     * selectName returns 0 for max, 1 for status and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("max", "status")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "max")
    private val statusResponseAdapter: JsonAdapter<StatusResponse> =
        moshi.adapter<StatusResponse>(StatusResponse::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): DailyLimitResponse {
        var max: Int? = null
        var status: StatusResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null max or status throws at once with unexpectedNull, and a key that appears
                // twice keeps its last value.
                0 -> max =
                    intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("max", "max", reader)

                1 -> status =
                    statusResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"max":3} the loop ends with status still null, so construction throws
        // missingProperty for status.
        return DailyLimitResponse(
            max = max
                ?: throw Util.missingProperty("max", "max", reader),
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DailyLimitResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Both keys are always written, so for max 3 the output has the shape
        // {"max":3,"status":...}, with the status object written by its own adapter.
        writer.beginObject()
        writer.name("max")
        intAdapter.toJson(writer, value.max)
        writer.name("status")
        statusResponseAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("DailyLimitResponse").append(')')
        }
}
