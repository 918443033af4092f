/*
 * Converts between JSON and CheckpointResponse, where step, state and point are all required.
 * fromJson stores each recognised key in a nullable local and skips unknown keys. After endObject
 * it builds the response and throws for any key that never appeared. toJson writes the three keys
 * in the order step, state, point.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 周遊：チェックポイントレスポンス.
 */
internal class CheckpointResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckpointResponse>() {
    /**
     * selectName returns 0, 1 and 2 for step, state and point, matching the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "state", "point")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.java, emptySet(), "step")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "state")
    private val pointResponseAdapter: JsonAdapter<PointResponse> =
        moshi.adapter<PointResponse>(PointResponse::class.java, emptySet(), "point")

    override fun fromJson(reader: JsonReader): CheckpointResponse {
        var step: Long? = null
        var state: String? = null
        var point: PointResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys is rejected at once with unexpectedNull
                // rather than stored, and a repeated key overwrites the earlier value.
                0 -> step =
                    longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("step", "step", reader)

                1 -> state =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)

                2 -> point =
                    pointResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("point", "point", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order, so for {"state":"x"} the error names step first, even
        // though point is absent too.
        return CheckpointResponse(
            step = step
                ?: throw Util.missingProperty("step", "step", reader),
            state = state
                ?: throw Util.missingProperty("state", "state", reader),
            point = point
                ?: throw Util.missingProperty("point", "point", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckpointResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("step")
        longAdapter.toJson(writer, value.step)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("point")
        pointResponseAdapter.toJson(writer, value.point)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("CheckpointResponse").append(')')
        }
}
