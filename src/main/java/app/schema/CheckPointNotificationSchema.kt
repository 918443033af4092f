/*
 * Mirrors an Achievement as a flat record of rally id, step and notification flag; `of` copies an
 * Achievement in and `toCheckPointNotification` builds one back, with `notified` and
 * `sendNotification` carrying the same flag.
 */
package app.schema

import dto.Achievement

data class CheckPointNotificationSchema(
    val rallyId: Long,
    val step: Long,
    val sendNotification: Boolean,
) {
    companion object {
        fun of(checkPointNotification: Achievement): CheckPointNotificationSchema =
            CheckPointNotificationSchema(
                checkPointNotification.rallyId,
                checkPointNotification.step,
                checkPointNotification.notified,
            )
    }

    fun toCheckPointNotification(): Achievement =
        Achievement(
            rallyId = rallyId,
            step = step,
            notified = sendNotification,
        )
}
