/*
 * Groups a search range with a list of notification entry spots.
 */
package dto

data class GeofenceSpots(
    val searchRange: SearchRange,
    val spots: List<NotificationEntrySpot>
)
