/*
 * Stores NotificationEntrySpot DTOs as rows of the Room table NotificationEntrySpot and rebuilds
 * them. fromDto moves the DTO's string id into requestId and gives the row its own numeric key.
 * toNotificationEntrySpot drops that numeric key and puts requestId back as the DTO id.
 */
package app.schema

import androidx.room.Entity
import androidx.room.PrimaryKey
import dto.NotificationEntrySpot

@Entity(tableName = "NotificationEntrySpot")
data class NotificationEntrySpotSchema(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val requestId: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Int,
    val title: String,
    val body: String,
    val iconImage: String?,
) {
    companion object {
        /**
         * An id of 0 lets Room generate the key on insert. Inserting the same DTO twice therefore
         * gives two rows with different ids but equal requestId, because nothing here makes
         * requestId unique.
         */
        fun fromDto(notificationEntrySpot: NotificationEntrySpot) = NotificationEntrySpotSchema(
            id = 0,
            requestId = notificationEntrySpot.id,
            latitude = notificationEntrySpot.latitude,
            longitude = notificationEntrySpot.longitude,
            radius = notificationEntrySpot.radius,
            title = notificationEntrySpot.title,
            body = notificationEntrySpot.body,
            iconImage = notificationEntrySpot.iconImage
        )
    }

    fun toNotificationEntrySpot() = NotificationEntrySpot(
        id = requestId,
        latitude = latitude,
        longitude = longitude,
        iconImage = iconImage,
        radius = radius,
        title = title,
        body = body
    )
}
