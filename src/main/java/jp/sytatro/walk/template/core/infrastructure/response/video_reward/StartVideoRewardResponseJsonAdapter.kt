/*
 * Reads and writes StartVideoRewardResponse as a JSON object with a single numeric "id", read
 * through a Long adapter. fromJson ignores unknown keys and rejects a null id at once, but rejects
 * an absent id only after the object closes.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StartVideoRewardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartVideoRewardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): StartVideoRewardResponse {
        var id: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"id":7,"id":9} the second match overwrites the first, giving id 9.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "id" fails here as a missing property rather than defaulting to zero.
        return StartVideoRewardResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StartVideoRewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 46 = 21 prefix characters + 24 for the class name + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StartVideoRewardResponse")
        append(')')
    }
}
