/*
 * Reads and writes UpdatePointResponse as a JSON object with the keys total, acquired and
 * acquired_image, of which only total is required. fromJson collects values into locals keyed by
 * their index in options and ignores unknown keys, then checks for total after the object closes.
 * The nested image object is handed to whatever adapter Moshi returns for ThumbnailImageResponse.
 * toJson writes all three keys in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePointResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePointResponse>() {
    private val options = JsonReader.Options.of("total", "acquired", "acquired_image")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "total")
    /**
     * The boxed Long type is requested so a JSON null can come back as null instead of failing,
     * unlike the total adapter above.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "acquired")
    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "acquiredImage")

    override fun fromJson(reader: JsonReader): UpdatePointResponse {
        var total: Long? = null
        var acquired: Long? = null
        var acquiredImage: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                // Acquired and acquired_image may be null or absent, and both stay null in that
                // case. For example, {"total":120} yields total 120 with no acquired points and no
                // image.
                1 -> acquired = nullableLongAdapter.fromJson(reader)
                2 -> acquiredImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing total fails only after the whole object is read; for example, {"acquired":5}
        // throws here.
        if (total == null) throw Util.missingProperty("total", "total", reader)

        return UpdatePointResponse(total, acquired, acquiredImage)
    }

    override fun toJson(writer: JsonWriter, response: UpdatePointResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        longAdapter.toJson(writer, response.total)
        writer.name("acquired")
        // A null acquired value goes out as JSON null. Whether its name is kept in the output
        // depends on the writer's null setting.
        nullableLongAdapter.toJson(writer, response.acquired)
        writer.name("acquired_image")
        nullableThumbnailImageResponseAdapter.toJson(writer, response.acquiredImage)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdatePointResponse)"
    }
}
