/*
 * Converts between JSON objects and CampaignResourceResponse for Moshi, mapping the nine
 * snake_case keys in options to Kotlin properties. fromJson streams the object once, routing each
 * key by its index in options into a nullable local. Only after endObject does it check that every
 * value arrived and build the response. toJson writes the same nine keys back in a fixed order.
 * The three field adapters are looked up once from the supplied Moshi and shared by all fields of
 * their type.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignResourceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CampaignResourceResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the numbered
     * branches in fromJson; for example "sheet_id" gives 1 and lands in sheetId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id","sheet_id", "title", "thumbnail_image", "title_image", "banner_image", "description", "starts_at", "ends_at")

    /**
     * Shared by id and sheetId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Shared by title, description, startsAt and endsAt; the two timestamps stay raw strings and
     * are not parsed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * One adapter serves thumbnailImage, titleImage and bannerImage, which all use the
     * ThumbnailImageResponse shape.
     */
    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse>
            = moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "thumbnailImage")

    override fun fromJson(reader: JsonReader): CampaignResourceResponse {
        // Every field starts null, so after the loop null means the key never appeared; an
        // explicit JSON null is rejected earlier, inside the loop.
        var 
        id: Long? = null
        var 
        sheetId: Long? = null
        var 
        title: String? = null
        var 
        thumbnailImage: ThumbnailImageResponse? = null
        var 
        titleImage: ThumbnailImageResponse? = null
        var 
        bannerImage: ThumbnailImageResponse? = null
        var 
        description: String? = null
        var 
        startsAt: String? = null
        var 
        endsAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                // unexpectedNull builds a JsonDataException naming both the Kotlin property and
                // the JSON key, so "id": null fails here instead of being treated as absent.
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                1 ->
                    sheetId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sheetId",
                        "sheet_id",
                        reader
                    )
                2 ->
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                3 ->
                    thumbnailImage = thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "thumbnailImage",
                                "thumbnail_image",
                                reader
                            )
                4 ->
                    titleImage = thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "titleImage",
                                "title_image",
                                reader
                            )
                5 ->
                    bannerImage = thumbnailImageResponseAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "bannerImage",
                                "banner_image",
                                reader
                            )
                6 ->
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                7 ->
                    startsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startsAt",
                        "starts_at",
                        reader
                    )
                8 ->
                    endsAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endsAt",
                        "ends_at",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 selectName has not consumed the name, so skipName must run before
                    // skipValue discards the value, nested objects included; dropping either call
                    // would leave the reader out of step.
                    reader.skipValue()
                }
            }
        }
        // The presence checks come after the closing brace, so every key has had its chance to
        // appear first.
        reader.endObject()

        // Arguments are checked in the order written, so an empty object {} reports id as the
        // missing property; missingProperty also yields a JsonDataException carrying both names.
        return CampaignResourceResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sheetId = sheetId ?: throw Util.missingProperty("sheetId", "sheet_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            thumbnailImage = thumbnailImage
                ?: throw Util.missingProperty("thumbnailImage", "thumbnail_image", reader),
            titleImage = titleImage
                ?: throw Util.missingProperty("titleImage", "title_image", reader),
            bannerImage = bannerImage
                ?: throw Util.missingProperty("bannerImage", "banner_image", reader),
            description = description ?: throw Util.missingProperty(
                "description",
                "description",
                reader
            ),
            startsAt = startsAt ?: throw Util.missingProperty("startsAt", "starts_at", reader),
            endsAt = endsAt ?: throw Util.missingProperty("endsAt", "ends_at", reader)
        )
    }

    /**
     * Writes all nine keys every time, in the same order as options, through the same adapters
     * used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: CampaignResourceResponse?) {
        // A null campaign cannot be written by this adapter itself; callers needing that wrap it
        // with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("sheet_id")
        longAdapter.toJson(writer, value_.sheetId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.thumbnailImage)
        writer.name("title_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.titleImage)
        writer.name("banner_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.bannerImage)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("starts_at")
        stringAdapter.toJson(writer, value_.startsAt)
        writer.name("ends_at")
        stringAdapter.toJson(writer, value_.endsAt)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the returned label: 21 characters of prefix, 24 of type name
        // and the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CampaignResourceResponse").append(')')
        }
    }
}
