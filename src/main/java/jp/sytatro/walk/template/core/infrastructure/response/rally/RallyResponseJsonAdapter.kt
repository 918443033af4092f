/*
 * Reads and writes RallyResponse as a JSON object with the keys type, sheet, step_progress,
 * checkpoints and daily_limit, handing each value to a Moshi adapter for its type. Reading
 * collects the five values into nullable locals, then builds the response only when all were
 * present and non-null. Writing emits the same keys in a fixed order. The index of each name in
 * options is the branch number in fromJson, so the two must change together.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [RallyResponse]のJSONアダプタ。
 */
@Suppress("unused")
class RallyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RallyResponse>() {
    /**
     * Pre-encoded key names; selectName returns a key's position here, 0 to 4, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "sheet",
        "step_progress",
        "checkpoints",
        "daily_limit"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val activeRallySheetResponseAdapter: JsonAdapter<ActiveRallySheetResponse> =
        moshi.adapter(
            ActiveRallySheetResponse::class.java,
            emptySet(),
            "sheet"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "stepProgress"
    )

    /**
     * Moshi resolves the collection adapter through the java.util.List type that MutableList maps
     * to, so checkpoints decode as a list of CheckpointResponse.
     */
    private val listOfCheckpointResponseAdapter: JsonAdapter<List<CheckpointResponse>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            CheckpointResponse::class.java
        ),
        emptySet(),
        "checkpoints"
    )

    private val dailyLimitResponseAdapter: JsonAdapter<DailyLimitResponse> =
        moshi.adapter(DailyLimitResponse::class.java, emptySet(), "dailyLimit")

    /**
     * A null response is refused with NullPointerException; callers wanting null written as JSON
     * null must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RallyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("sheet")
        activeRallySheetResponseAdapter.toJson(writer, value.sheet)
        writer.name("step_progress")
        longAdapter.toJson(writer, value.stepProgress)
        writer.name("checkpoints")
        listOfCheckpointResponseAdapter.toJson(writer, value.checkpoints)
        writer.name("daily_limit")
        dailyLimitResponseAdapter.toJson(writer, value.dailyLimit)
        writer.endObject()
    }

    /**
     * Duplicate keys overwrite, so the last value read wins. A key present with JSON null fails at
     * once with unexpectedNull, while a key that never appears fails after the object ends with
     * missingProperty. For example, {"type":"a","extra":1} skips extra and then throws for sheet.
     */
    override fun fromJson(reader: JsonReader): RallyResponse {
        reader.beginObject()

        var type: String? = null
        var sheet: ActiveRallySheetResponse? = null
        var stepProgress: Long? = null
        var checkpoints: List<CheckpointResponse>? = null
        var dailyLimit: DailyLimitResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped along with their whole value, including nested
                    // objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                }

                1 -> {
                    sheet = activeRallySheetResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sheet",
                        "sheet",
                        reader
                    )
                }

                2 -> {
                    stepProgress = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stepProgress",
                        "step_progress",
                        reader
                    )
                }

                3 -> {
                    checkpoints = listOfCheckpointResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checkpoints",
                        "checkpoints",
                        reader
                    )
                }

                4 -> {
                    dailyLimit = dailyLimitResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dailyLimit",
                        "daily_limit",
                        reader
                    )
                }
            }
        }
        // Consumes the closing brace before constructing, so the reader is left positioned after
        // this object for the caller.
        reader.endObject()

        // Checks run in declaration order, so when several keys are missing only the first is
        // reported, type before sheet.
        return RallyResponse(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader
            ),
            sheet = sheet ?: throw Util.missingProperty(
                "sheet",
                "sheet",
                reader
            ),
            stepProgress = stepProgress ?: throw Util.missingProperty(
                "stepProgress",
                "step_progress",
                reader
            ),
            checkpoints = checkpoints ?: throw Util.missingProperty(
                "checkpoints",
                "checkpoints",
                reader
            ),
            dailyLimit = dailyLimit ?: throw Util.missingProperty(
                "dailyLimit",
                "daily_limit",
                reader
            )
        )
    }

    override fun toString(): String {
        // Capacity 35 is the exact length of the result: 21 characters for the prefix, 13 for the
        // class name and 1 for the bracket.
        return StringBuilder(35)
            .append("GeneratedJsonAdapter(")
            .append("RallyResponse")
            .append(')')
            .toString()
    }
}
