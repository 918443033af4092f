/*
 * Converts between RallyStepAchievementImagesResponse values and JSON objects holding step and
 * image. Reading scans the keys in one pass, delegates each value to the Long or
 * ThumbnailImageResponse adapter and ignores unknown keys. The object is built only after
 * endObject, so both keys are required. Writing emits step and then image.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RallyStepAchievementImagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RallyStepAchievementImagesResponse>() {
    /**
     * Index 0 is step and 1 is image; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("step", "image")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "step")
    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> = moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): RallyStepAchievementImagesResponse {
        // Both locals start null; a repeated key keeps its last value.
        var step: Long? = null
        var image: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws immediately rather than being treated as
                // absent.
                0 -> step = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
                1 -> image = thumbnailImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If step or image never appeared, its local is still null and a missing-property error is
        // thrown here.
        return RallyStepAchievementImagesResponse(
            step = step ?: throw Util.missingProperty("step", "step", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RallyStepAchievementImagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("step")
        longAdapter.toJson(writer, value_.step)
        writer.name("image")
        thumbnailImageResponseAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * The capacity 56 equals the length of
     * GeneratedJsonAdapter(RallyStepAchievementImagesResponse): 21 + 34 + 1 characters.
     */
    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("RallyStepAchievementImagesResponse").append(')')
        }
}
