/*
 * Reads and writes NotificationResultResponse as a JSON object with the keys title, description
 * and thumbnail_image. fromJson reads the keys in any order into locals, skips unknown keys, and
 * builds the response only after endObject. title and description must be present and non-null,
 * while thumbnail_image may be absent or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class NotificationResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationResultResponse>() {
    /**
     * Index order must match the when branches in fromJson: 0 is title, 1 is description, 2 is
     * thumbnail_image.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "thumbnail_image")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "thumbnailImage")

    /**
     * 48 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 26 for
     * "NotificationResultResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("NotificationResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationResultResponse {
        var title: String? = null
        var description: String? = null
        var thumbnailImage: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                    reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
                    reader)
                2 -> thumbnailImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and throws missingProperty
        // here, while a JSON null already threw unexpectedNull in the loop.
        return NotificationResultResponse(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            thumbnailImage = thumbnailImage,
        )
    }

    /**
     * Null input throws at once; wrap this adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, response: NotificationResultResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, response.title)
        writer.name("description")
        stringAdapter.toJson(writer, response.description)
        writer.name("thumbnail_image")
        // For a null thumbnail, the writer's serializeNulls setting decides whether the key is
        // written.
        nullableThumbnailImageResponseAdapter.toJson(writer, response.thumbnailImage)
        writer.endObject()
    }
}
