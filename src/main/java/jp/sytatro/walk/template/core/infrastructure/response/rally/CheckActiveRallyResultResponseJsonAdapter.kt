/*
 * Reads and writes CheckActiveRallyResultResponse with two required keys,
 * "passed_checkpoint_index" and "notification". fromJson collects both into nullable locals, then
 * fails with a JsonDataException if either was missing. A JSON null for either key fails as soon
 * as it is read.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckActiveRallyResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckActiveRallyResultResponse>() {

    /**
     * Order must match the branches: "passed_checkpoint_index" is 0 and "notification" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passed_checkpoint_index",
        "notification")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "passedCheckpointIndex")

    private val notificationResultResponseAdapter: JsonAdapter<NotificationResultResponse>
            = moshi.adapter(NotificationResultResponse::class.java, emptySet(),
        "notification")

    override fun fromJson(reader: JsonReader): CheckActiveRallyResultResponse {
        // Nullable locals record absence even though the target Int is not nullable.
        var passedCheckpointIndex: Int? = null
        var notification: NotificationResultResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws at once; a repeated key overwrites the earlier value.
                0 ->
                    passedCheckpointIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "passedCheckpointIndex", "passed_checkpoint_index", reader)

                1 ->
                    notification = notificationResultResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("notification", "notification", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name is skipped first because selectName left it unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The index is checked first, so an empty object reports passedCheckpointIndex as missing.
        return CheckActiveRallyResultResponse(
            passedCheckpointIndex = passedCheckpointIndex
                ?: throw Util.missingProperty("passedCheckpointIndex", "passed_checkpoint_index",
                    reader),
            notification = notification ?: throw Util.missingProperty("notification",
                "notification", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckActiveRallyResultResponse?) {
        if (value_ == null) {
            // Null input is refused; a nullSafe wrapper is needed to write a missing result.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passed_checkpoint_index")
        intAdapter.toJson(writer, value_.passedCheckpointIndex)
        writer.name("notification")
        notificationResultResponseAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 equals the label's length: 21 + 30 + 1 characters.
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("CheckActiveRallyResultResponse").append(')')
        }
    }
}
