/*
 * Converts between a JSON object with name and image keys and RallyDetailResStartMataDataResponse.
 * fromJson gathers both values in any order, skips other keys, and builds the object only after
 * the closing brace. toJson writes both keys back in a fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RallyDetailResStartMataDataResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RallyDetailResStartMataDataResponse>() {
    /**
     * Index 0 is name and 1 is image, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "image")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"RallyDetailResStartMataDataResponse"})"

    /**
     * A JSON null throws inside its branch, while a missing key throws only after endObject, when
     * the constructor arguments are checked, name before image.
     */
    override fun fromJson(reader: JsonReader): RallyDetailResStartMataDataResponse {
        var name: String? = null
        var image: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched key unconsumed, so skipName and skipValue
                    // drop both key and value; extra keys never cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }

                1 -> {
                    image =
                        thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("image", "image", reader)
                }
            }
        }
        reader.endObject()
        return RallyDetailResStartMataDataResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
        )
    }

    /**
     * Null input throws rather than being written as JSON null; otherwise both keys are always
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: RallyDetailResStartMataDataResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        thumbnailImageResponseAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
