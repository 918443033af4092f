/*
 * Converts CampaignRallyDisplayResponse to and from a JSON object. Title and description are both
 * strings, so one String adapter serves both keys, and the image goes through the
 * ThumbnailImageResponse adapter. fromJson collects values by option index and then checks all
 * three. toJson writes them in the order title, banner_image, description.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignRallyDisplayResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampaignRallyDisplayResponse>() {
    /**
     * Order matters: selectName returns the index in this list, which the when branches in
     * fromJson match as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "banner_image",
        "description",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "bannerImage")

    override fun fromJson(reader: JsonReader): CampaignRallyDisplayResponse {
        var title: String? = null
        var bannerImage: ThumbnailImageResponse? = null
        var description: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // Errors name both the Kotlin property and the JSON key, for example bannerImage
                // and banner_image, so a failure points at the field as it appears in the JSON.
                1 -> bannerImage =
                    thumbnailImageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bannerImage", "banner_image", reader)
                2 -> description =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                // Unknown key: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each field is checked separately: a JSON null fails while reading, but a key that was
        // never sent fails only here, after endObject.
        return CampaignRallyDisplayResponse(
            title =
                title ?: throw Util.missingProperty("title", "title", reader),
            bannerImage =
                bannerImage
                    ?: throw Util.missingProperty("bannerImage", "banner_image", reader),
            description =
                description
                    ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CampaignRallyDisplayResponse?,
    ) {
        // Writing a null value directly is rejected; wrap this adapter with nullSafe() when a null
        // must be written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("banner_image")
        thumbnailImageResponseAdapter.toJson(writer, value.bannerImage)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CampaignRallyDisplayResponse)"
}
