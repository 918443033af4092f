/*
 * Holds a map pin decoded from JSON, with a required name and coordinates and an optional pin
 * image, and turns it into the CheckInSpotPin domain object.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import jp.sytatro.walk.template.core.infrastructure.response.rally.ThumbnailImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckInSpotPin

@JsonClass(generateAdapter = true)
data class CheckInSpotPinResponse(
    @Json(name = "name") val name: String,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "pin_image") val pinImage: ThumbnailImageResponse?,
) {
    /**
     * The context is used only by getImageByDpi; when pin_image was absent, the entity gets a null
     * pinImage and the context goes unused.
     */
    fun toEntity(context: Context): CheckInSpotPin = CheckInSpotPin(
        name = name,
        latitude = latitude,
        longitude = longitude,
        pinImage = pinImage?.getImageByDpi(context)
    )
}
