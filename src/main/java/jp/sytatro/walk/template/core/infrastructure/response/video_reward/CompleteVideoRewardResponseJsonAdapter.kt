/*
 * Reads and writes CompleteVideoRewardResponse as a one-key JSON object, handing the "point" value
 * to a nested adapter obtained from Moshi at construction. fromJson skips unknown keys and checks
 * whether "point" was present only after endObject.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CompleteVideoRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompleteVideoRewardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point")

    private val videoRewardPointResponseAdapter: JsonAdapter<VideoRewardPointResponse> =
        moshi.adapter<VideoRewardPointResponse>(VideoRewardPointResponse::class.java, emptySet(), "point")

    override fun fromJson(reader: JsonReader): CompleteVideoRewardResponse {
        var point: VideoRewardPointResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null fails here at once; a repeated key simply overwrites the earlier
                // value.
                0 -> point = videoRewardPointResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("point", "point", reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input like {} arrives here with point still null and fails as a missing property.
        return CompleteVideoRewardResponse(
                point = point ?: throw Util.missingProperty("point", "point", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CompleteVideoRewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        videoRewardPointResponseAdapter.toJson(writer, value_.point)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 prefix characters, 27 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CompleteVideoRewardResponse")
        append(')')
    }
}
