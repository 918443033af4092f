/*
 * Reads and writes a CheckInSpotPinResponse as a JSON object with name, latitude, longitude and
 * pin_image keys. The three required fields go through shared String and Double adapters, while
 * pin_image is handed to the ThumbnailImageResponse adapter and may be left out. fromJson gathers
 * values into nullable locals and builds the response at the end, throwing for any required field
 * that was missing or null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInSpotPinResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInSpotPinResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is name, 1 is latitude, 2
     * is longitude, 3 is pin_image.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "latitude", "longitude", "pin_image")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One Double adapter serves both coordinates; javaPrimitiveType is never null for Double, so
     * the !! cannot throw.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val nullableThumbnailImageResponseAdapter: JsonAdapter<ThumbnailImageResponse> =
        moshi.adapter(ThumbnailImageResponse::class.java, emptySet(), "pinImage")

    /**
     * A null response is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, response: CheckInSpotPinResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, response.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, response.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, response.longitude)
        writer.name("pin_image")
        // pinImage may be null here and is passed to its adapter unchanged.
        nullableThumbnailImageResponseAdapter.toJson(writer, response.pinImage)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CheckInSpotPinResponse {
        reader.beginObject()

        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var pinImage: ThumbnailImageResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }
                1 -> {
                    // A JSON null for latitude or longitude is an error rather than a default of
                    // 0.0.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader
                    )
                }
                2 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader
                    )
                }
                3 -> {
                    // There is no null check here, so unlike the other keys an absent pin_image is
                    // accepted and leaves pinImage null.
                    pinImage = nullableThumbnailImageResponseAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Any required key never seen throws missingProperty; for example,
        // {"name":"A","latitude":35.0} fails on longitude.
        return CheckInSpotPinResponse(
            name =  name ?: throw Util.missingProperty("name", "name", reader),
            latitude =  latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude =  longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            pinImage = pinImage
        )
    }

    /**
     * 44 is the builder's initial capacity and matches the length of
     * "GeneratedJsonAdapter(CheckInSpotPinResponse)".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckInSpotPinResponse")
        append(')')
    }
}
