package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.NotificationEntrySpot

/**
 * A spot whose geofence sends a notification on entry.
 */
@JsonClass(generateAdapter = true)
data class CheckInSpotsPushableResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "icon_image") val iconImage: CheckInSpotIconImageResponse?,
    @Json(name = "radius") val radius: Int,
    @Json(name = "title") val title: String,
    @Json(name = "body") val body: String,
) {
    /**
     * The id becomes the geofence request id, which is a string.
     */
    fun toEntry(context: Context): NotificationEntrySpot = NotificationEntrySpot(
        id = id.toString(),
        latitude = latitude,
        longitude = longitude,
        iconImage = iconImage?.getImageByDpi(context),
        radius = radius,
        title = title,
        body = body
    )
}
