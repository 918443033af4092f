/*
 * Holds the index of the passed checkpoint and a notification, both required in JSON; toEntity
 * copies the index and converts the notification with the given context.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CheckActiveRallyResult

@JsonClass(generateAdapter = true)
data class CheckActiveRallyResultResponse(
    @Json(name = "passed_checkpoint_index") val passedCheckpointIndex: Int,
    @Json(name = "notification") val notification: NotificationResultResponse
) {
    fun toEntity(context: Context): CheckActiveRallyResult {
        return CheckActiveRallyResult(
            passedCheckpointIndex = passedCheckpointIndex,
            notification = notification.toEntity(context))
    }
}
