/*
 * Converts between RallySheetResponse values and JSON objects with the keys id, name, category_id,
 * category_name and thumbnail_image. Reading walks the object once and hands each key, by its
 * index in the options table, to a shared Long, String or ThumbnailImageResponse adapter. A JSON
 * null fails at once, while an absent key fails only after the closing brace. Writing always emits
 * all five keys in one fixed order.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RallySheetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RallySheetResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering or
     * inserting a name means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "category_id", "category_name", "thumbnail_image")
    /**
     * This single Long adapter reads and writes both id and category_id, and the String adapter
     * below serves both name and category_name.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val thumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> = moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "thumbnailImage")

    override fun fromJson(reader: JsonReader): RallySheetResponse {
        // Each nullable local stays null until its key is read; if a key appears twice, the later
        // value overwrites the earlier one.
        var id: Long? = null
        var name: String? = null
        var categoryId: Long? = null
        var categoryName: String? = null
        var thumbnailImage: ThumbnailImageResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving the local null, so it is
                // reported apart from a key that is absent.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> categoryId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                3 -> categoryName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryName", "category_name", reader)
                4 -> thumbnailImage = thumbnailImageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailImage", "thumbnail_image", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // extra server fields are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen still has a null local, which throws a missing-property error naming
        // both the Kotlin and JSON names.
        return RallySheetResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
            thumbnailImage = thumbnailImage ?: throw Util.missingProperty("thumbnailImage", "thumbnail_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RallySheetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("category_id")
        longAdapter.toJson(writer, value_.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("thumbnail_image")
        thumbnailImageResponseAdapter.toJson(writer, value_.thumbnailImage)
        writer.endObject()
    }

    /**
     * The capacity 40 is the exact length of GeneratedJsonAdapter(RallySheetResponse): 21 + 18 + 1
     * characters.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RallySheetResponse").append(')')
        }
}
