/*
 * Holds the geofence search data: a required search range and a required list of pushable spots.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.GeofenceSpots

@JsonClass(generateAdapter = true)
data class GeofenceSpotResponse(
    @Json(name = "search_range") val searchRange: CheckInSpotsSearchRangeResponse,
    @Json(name = "pushables") val pushables: List<CheckInSpotsPushableResponse>
) {
    /**
     * Converts each part to its entity form and keeps the pushables in their list order.
     */
    fun toEntity(context: Context): GeofenceSpots {
        return GeofenceSpots(
            searchRange.toEntity(),
            pushables.map { it.toEntry(context) }
        )
    }
}
