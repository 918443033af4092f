/*
 * Reads and writes PointCalendarImageMappingResponse as a JSON object with the fields key and
 * image. The string is handled by a String adapter and the image by a ThumbnailImageResponse
 * adapter, both taken from the Moshi instance when the adapter is built. fromJson collects each
 * field into a local while scanning names in any order, then builds the object once the JSON
 * object closes; toJson writes both fields in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse

class PointCalendarImageMappingResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PointCalendarImageMappingResponse>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson: 0 is key and
     * 1 is image. Reordering them means the when branches must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "image"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        setOf(), "key")

    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, setOf(), "image")

    override fun toString(): String = "GeneratedJsonAdapter(" +
            "PointCalendarImageMappingResponse)"

    override fun fromJson(reader: JsonReader): PointCalendarImageMappingResponse {
        var key: String? = null
        var image: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not listed in options.
            when (reader.selectName(options)) {
                // A present key with a JSON null fails here at once, not later as a missing field.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                    reader)
                1 -> image = thumbnailImageResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("image", "image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required, and missingProperty reports whichever never appeared. If a
        // name repeats, the last value read wins because the local is overwritten.
        return PointCalendarImageMappingResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PointCalendarImageMappingResponse?) {
        if (response == null) {
            // A null response is rejected, so nullable values need the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, response.key)
        writer.name("image")
        thumbnailImageResponseAdapter.toJson(writer, response.image)
        writer.endObject()
    }
}
