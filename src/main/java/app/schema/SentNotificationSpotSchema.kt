/*
 * Converts a sent notification spot between its domain entity and its storage row; fromEntity and
 * toEntity copy id and sendingDate unchanged, so a round trip keeps both.
 */
package app.schema

import dto.SentNotificationSpot
import org.threeten.bp.LocalDate

/**
 * id is the spot id, stored as the TEXT primary key.
 */
data class SentNotificationSpotSchema(
    val id: String,
    val sendingDate: LocalDate,
) {
    companion object {
        fun fromEntity(entity: SentNotificationSpot): SentNotificationSpotSchema =
            SentNotificationSpotSchema(
                id = entity.id,
                sendingDate = entity.sendingDate,
            )
    }

    fun toEntity(): SentNotificationSpot =
        SentNotificationSpot(
            id = id,
            sendingDate = sendingDate,
        )
}
