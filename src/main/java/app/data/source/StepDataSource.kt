/*
 * All calls suspend. Nearby and geofence spots are fetched by latitude and longitude. Sent spot
 * ids and notification entry spots are stored through their own save calls and read back by load
 * or observe calls.
 */
package app.data.source

import app.model.CheckInBannerEvent
import dto.CheckInSpots
import dto.NotificationEntrySpot
import dto.GeofenceSpots
import dto.RewardSpot
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import kotlinx.coroutines.flow.Flow

/**
 * Check-in spots: nearby spots, check-ins, banner events and the spots already notified, with the
 * inherited network check.
 */
interface StepDataSource : NetworkConnectivity {
    suspend fun getCheckInSpots(latitude: Double, longitude: Double): CheckInSpots

    /**
     * Sent spot ids are Strings, while impressions take a Long spotId.
     */
    suspend fun sentNotificationSpotIds(): List<String>

    suspend fun observeNotificationEntrySpots(ids: List<String>): Flow<List<NotificationEntrySpot>>

    suspend fun getGeofenceSpots(latitude: Double, longitude: Double): GeofenceSpots

    suspend fun saveSentNotificationSpot(spotId: String)

    suspend fun postCheckInBannerEvent(bannerId: Long, event: CheckInBannerEvent)

    suspend fun recordCheckInSpotImpression(spotId: Long, externalLinkId: Int)

    /**
     * The manually flag is sent along with the spot and the location.
     */
    suspend fun checkIn(spot: RewardSpot, latitude: Double, longitude: Double, manually: Boolean): CheckedInSpot

    suspend fun saveNotificationEntrySpots(entries: List<NotificationEntrySpot>)
}
