/*
 * Holds one spot's id, coordinates, radius, optional icon image, title and body.
 */
package dto

data class NotificationEntrySpot(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val iconImage: String?,
    val radius: Int,
    val title: String,
    val body: String
)
