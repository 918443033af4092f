/*
 * Maps VideoRewardPointResponse to and from a three-key JSON object. fromJson gathers acquired,
 * total and acquired_image into nullable locals in whatever order they arrive and skips other
 * keys. Only after endObject does it build the response, failing on the first absent field in the
 * order acquired, total, acquiredImage. toJson writes the same three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.video_reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.internal.Util

class VideoRewardPointResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoRewardPointResponse>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("acquired", "total", "acquired_image")

    /**
     * A single Long adapter serves both acquired and total.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "acquired")

    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
            moshi.adapter<ThumbnailImageResponse>(ThumbnailImageResponse::class.java, emptySet(), "acquiredImage")

    override fun fromJson(reader: JsonReader): VideoRewardPointResponse {
        var acquired: Long? = null
        var total: Long? = null
        var acquiredImage: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> acquired = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("acquired", "acquired", reader)

                // A null total fails at once; a missing total is caught after the loop.
                1 -> total = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("total", "total", reader)

                // Errors here report the Kotlin name acquiredImage alongside the JSON name
                // acquired_image.
                2 -> acquiredImage = thumbnailImageResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("acquiredImage", "acquired_image", reader)

                -1 -> {
                    // Unknown keys are consumed name first, then value, so hasNext moves on to the
                    // next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"total":5} this throws for acquired first, since the checks run in argument order.
        return VideoRewardPointResponse(
                acquired = acquired ?: throw Util.missingProperty("acquired", "acquired", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                acquiredImage = acquiredImage ?: throw Util.missingProperty("acquiredImage", "acquired_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoRewardPointResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("acquired")
        longAdapter.toJson(writer, value_.acquired)
        writer.name("total")
        longAdapter.toJson(writer, value_.total)
        writer.name("acquired_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.acquiredImage)
        writer.endObject()
    }

    /**
     * 46 is the exact string length: 21 + 24 + 1.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("VideoRewardPointResponse")
        append(')')
    }
}
