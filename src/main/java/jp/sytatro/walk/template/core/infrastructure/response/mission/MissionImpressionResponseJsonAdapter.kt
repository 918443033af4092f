/*
 * Reads and writes a MissionImpressionResponse as a JSON object whose only key is
 * "check_bonus_image", handing the nested value to Moshi's adapter for ThumbnailImageResponse.
 * That nested adapter is resolved once in the constructor and reused by both directions. In
 * fromJson the image starts as null, so an absent key or a JSON null yields a response with no
 * image, and any other key is passed over.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MissionImpressionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MissionImpressionResponse>() {
    /**
     * The index of each name here is what selectName returns, so it must line up with the when
     * branches: 0 is check_bonus_image, and -1 means any name not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("check_bonus_image")
    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse?> =
        moshi.adapter(
            ThumbnailImageResponse::class.java,
            emptySet(), "checkBonusImage"
        )

    override fun toJson(writer: JsonWriter, value: MissionImpressionResponse?) {
        if (value == null) {
            // A null top-level value is rejected here; callers that must write null need the
            // nullSafe() wrapper instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("check_bonus_image")
        nullableThumbnailImageResponseAdapter.toJson(writer, value.checkBonusImage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MissionImpressionResponse {
        reader.beginObject()
        var checkBonusImage: ThumbnailImageResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> checkBonusImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned, e.g.
                    // {"foo":[1,2],"check_bonus_image":null} drops foo with its whole array and
                    // still reads the image.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MissionImpressionResponse(
            checkBonusImage = checkBonusImage
        )
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MissionImpressionResponse").append(')')
    }
}
