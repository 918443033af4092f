/*
 * Wraps a list of UserLogEventRequest under the JSON key "events"; fromUserLogs converts each
 * UserLog in order, one event per log.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.UserLog

@JsonClass(generateAdapter = true)
data class UserLogEventsRequest(
  @Json(name = "events")
  val events: List<UserLogEventRequest>,
) {
  companion object Factory {
    const val batchSize = 8

    fun fromUserLogs(userLogs: List<UserLog>) = UserLogEventsRequest(
      events = userLogs.map {
        UserLogEventRequest.Factory.fromUserLog(it)
      }
    )
  }
}
