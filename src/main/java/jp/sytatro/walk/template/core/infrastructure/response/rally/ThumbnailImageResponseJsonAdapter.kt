/*
 * Reads and writes a thumbnail image as a JSON object holding five string URLs, one per Android
 * screen density, and maps each snake_case key to a ThumbnailImageResponse property. fromJson
 * walks the object once, matching keys by their position in options and keeping each value in a
 * local. Only after the object closes does it check that all five keys were seen, and then it
 * builds the response. toJson always writes the same five keys in a fixed order. The options list
 * and the when branches share one index order, so reordering or adding a key means changing both.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThumbnailImageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThumbnailImageResponse>() {
    /**
     * Positions here are the numbers selectName returns below: 0 for the mdpi key up to 4 for the
     * xxxhdpi key.
     */
    private val options = JsonReader.Options.of(
        "android_mdpi_asset_url",
        "android_hdpi_asset_url",
        "android_xhdpi_asset_url",
        "android_xxhdpi_asset_url",
        "android_xxxhdpi_asset_url"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mdpi")

    override fun fromJson(reader: JsonReader): ThumbnailImageResponse {
        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null
        var xxxhdpi: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1. Skipping its name and then its value drops the
                    // whole pair, so extra fields in the payload don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key sent with a JSON null fails here at once. A key that appears twice keeps
                // its later value.
                0 -> mdpi =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mdpi", "android_mdpi_asset_url", reader)
                1 -> hdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hdpi", "android_hdpi_asset_url", reader)
                2 -> xhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xhdpi", "android_xhdpi_asset_url", reader)
                3 -> xxhdpi =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxhdpi", "android_xxhdpi_asset_url", reader)
                4 -> xxxhdpi =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xxxhdpi", "android_xxxhdpi_asset_url", reader)
            }
        }
        reader.endObject()
        // Absence can only be known once the whole object is read, so these checks come after
        // endObject. For example, an object holding only the mdpi and hdpi keys fails at the xhdpi
        // check.
        if (mdpi == null) throw Util.missingProperty("mdpi", "android_mdpi_asset_url", reader)
        if (hdpi == null) throw Util.missingProperty("hdpi", "android_hdpi_asset_url", reader)
        if (xhdpi == null) throw Util.missingProperty("xhdpi", "android_xhdpi_asset_url", reader)
        if (xxhdpi == null)
            throw Util.missingProperty(
                "xxhdpi", "android_xxhdpi_asset_url", reader
            )
        if (xxxhdpi == null) throw Util.missingProperty("xxxhdpi", "android_xxxhdpi_asset_url", reader)

        return ThumbnailImageResponse(mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi)
    }

    override fun toJson(writer: JsonWriter, response: ThumbnailImageResponse?) {
        if (response == null) {
            // Null is refused rather than written, so callers that may hold null must use the
            // nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android_mdpi_asset_url")
        stringAdapter.toJson(writer, response.mdpi)
        writer.name("android_hdpi_asset_url")
        stringAdapter.toJson(writer, response.hdpi)
        writer.name("android_xhdpi_asset_url")
        stringAdapter.toJson(writer, response.xhdpi)
        writer.name("android_xxhdpi_asset_url")
        stringAdapter.toJson(writer, response.xxhdpi)
        writer.name("android_xxxhdpi_asset_url")
        stringAdapter.toJson(writer, response.xxxhdpi)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ThumbnailImageResponse)"
    }
}
