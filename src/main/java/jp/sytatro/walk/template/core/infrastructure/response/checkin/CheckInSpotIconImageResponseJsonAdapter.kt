/*
 * Converts a CheckInSpotIconImageResponse to and from a JSON object with five asset URL strings,
 * one per density bucket, stored under "android_*_asset_url" keys. Reading matches each key
 * against a fixed options list, holds values in nullable locals, and builds the response only once
 * every field has arrived non-null. Writing always emits all five names in one fixed order. A
 * single shared String adapter handles every value in both directions, and the adapter keeps no
 * state between calls.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSpotIconImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInSpotIconImageResponse>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, from 0 for
     * mdpi to 4 for xxxhdpi, so reordering them without changing the when branches would put URLs
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "android_mdpi_asset_url",
            "android_hdpi_asset_url", "android_xhdpi_asset_url", "android_xxhdpi_asset_url",
            "android_xxxhdpi_asset_url"
        )

    /**
     * All five fields share this one String adapter; "mdpi" is only the property name given to
     * moshi.adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mdpi")


    override fun toJson(writer: JsonWriter, response: CheckInSpotIconImageResponse?) {
        // A null response is rejected here instead of being written as JSON null.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, even when two densities share the same URL.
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

    /**
     * Keys may come in any order, and a repeated key overwrites the value read earlier, so the
     * last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): CheckInSpotIconImageResponse {
        reader.beginObject()

        var mdpi: String? = null
        var hdpi: String? = null
        var xhdpi: String? = null
        var xxhdpi: String? = null
        var xxxhdpi: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a known key fails at once, naming both the
                    // property and the JSON key, rather than being treated as absent.
                    mdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "mdpi",
                        "android_mdpi_asset_url",
                        reader
                    )
                }
                1 -> {
                    hdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hdpi",
                        "android_hdpi_asset_url",
                        reader
                    )
                }
                2 -> {
                    xhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "xhdpi",
                        "android_xhdpi_asset_url",
                        reader
                    )
                }
                3 -> {
                    xxhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "xxhdpi",
                        "android_xxhdpi_asset_url",
                        reader
                    )
                }
                4 -> {
                    xxxhdpi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "xxxhdpi",
                        "android_xxxhdpi_asset_url",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws missingProperty;
        // for example, an object holding only the first four keys fails on xxxhdpi even though
        // every value it has is valid.
        return CheckInSpotIconImageResponse(
            mdpi = mdpi ?: throw Util.missingProperty("mdpi", "android_mdpi_asset_url", reader),
            hdpi = hdpi ?: throw Util.missingProperty("hdpi", "android_hdpi_asset_url", reader),
            xhdpi = xhdpi ?: throw Util.missingProperty("xhdpi", "android_xhdpi_asset_url", reader),
            xxhdpi = xxhdpi ?: throw Util.missingProperty("xxhdpi", "android_xxhdpi_asset_url", reader),
            xxxhdpi = xxxhdpi ?: throw Util.missingProperty("xxxhdpi", "android_xxxhdpi_asset_url", reader)
        )
    }

    /**
     * Returns "GeneratedJsonAdapter(CheckInSpotIconImageResponse)"; 50 is the builder's initial
     * capacity and equals that text's length (21 + 28 + 1).
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CheckInSpotIconImageResponse")
        append(')')
    }
}
