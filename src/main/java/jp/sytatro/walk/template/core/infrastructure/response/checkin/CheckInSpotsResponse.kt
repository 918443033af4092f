/*
 * Holds the decoded check-in spots payload as five lists under their JSON key names. toEntity
 * turns it into a CheckInSpots entity by converting each element with its own toEntity and the
 * given Context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckInSpots

@JsonClass(generateAdapter = true)
data class CheckInSpotsResponse(
    @Json(name = "checked_in_spots") val checkedInSpots: List<CheckInSpotResponse>,
    @Json(name = "spots_within_check_in_range") val checkInSpots: List<CheckInSpotWithRewardResponse>,
    @Json(name = "spots_out_of_check_in_range") val nearByStores: List<CheckInSpotResponse>,
    @Json(name = "check_in_spot_pins") val checkInSpotPins: List<CheckInSpotPinResponse>,
    @Json(name = "banners") val checkInBanners: List<CheckInBannerResponse>?,
) {

    /**
     * Each list becomes a new mutable list, so changing the entity leaves this response untouched.
     * A missing banner list stays null rather than becoming empty.
     */
    fun toEntity(context: Context): CheckInSpots {
        return CheckInSpots(
            checkedInSpots = checkedInSpots.map { it.toEntity(context) }.toMutableList(),
            checkInSpots = checkInSpots.map { it.toEntity(context) }.toMutableList(),
            nearByStores = nearByStores.map { it.toEntity(context) }.toMutableList(),
            checkInSpotPins = checkInSpotPins.map { it.toEntity(context) }.toMutableList(),
            checkInBanners = checkInBanners?.map { it.toEntity(context) }?.toMutableList(),
        )
    }
}
