/*
 * Records which notification spot was sent and on what Tokyo-zone date.
 */
package dto

import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId

data class SentNotificationSpot(
    val id: String,
    val sendingDate: LocalDate
) {
    companion object {
        fun create(id: String): SentNotificationSpot {
            // The date is taken in the Asia/Tokyo zone, the same zone isSendingDatePassed uses.
            val date = LocalDate.now(ZoneId.of("Asia/Tokyo"))
            return SentNotificationSpot(id, date)
        }
    }

    /**
     * False on the sending day itself; true from the next Tokyo date onward.
     */
    val isSendingDatePassed
        get() = LocalDate
            .now(ZoneId.of("Asia/Tokyo"))
            .isAfter(sendingDate)
}
