/*
 * Reads a latitude and longitude pair from JSON through a Moshi-generated adapter and converts it
 * to a SearchPoint.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.SearchPoint

/**
 * One corner of the search range around the user.
 */
@JsonClass(generateAdapter = true)
data class CheckInSpotsLocationRangeResponse(
    @Json(name = "latitude") val latitude: Double,
    @Json(name = "longitude") val longitude: Double,
) {
    /**
     * Copies both coordinates unchanged.
     */
    fun toEntity(): SearchPoint = SearchPoint(latitude = latitude, longitude = longitude)
}
