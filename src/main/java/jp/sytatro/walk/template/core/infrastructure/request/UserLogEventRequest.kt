/*
 * Holds one user log event in the JSON shape sent in requests, with snake_case keys set by @Json;
 * the target, source and meta data fields may be null. fromUserLog copies a UserLog field by
 * field, taking eventType.value as the event type string and rendering happenedAt with
 * ISO_ZONED_DATE_TIME.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.UserLog
import org.threeten.bp.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class UserLogEventRequest(
  @Json(name = "screen_name")
  val screenName: String,

  @Json(name = "action_name")
  val actionName: String,

  @Json(name = "event_type")
  val eventType: String,

  @Json(name = "target_id")
  val targetId: Long?,

  @Json(name = "target_name")
  val targetName: String?,

  @Json(name = "source_id")
  val sourceId: Long?,

  @Json(name = "source_name")
  val sourceName: String?,

  @Json(name = "meta_data")
  val metaData: String?,

  @Json(name = "happened_at")
  val happenedAt: String,
) {
  companion object Factory {
    /**
     * The formatted happenedAt text keeps the offset and, when present, the bracketed zone id.
     */
    fun fromUserLog(userLog: UserLog) = UserLogEventRequest(
      screenName = userLog.screenName,
      actionName = userLog.actionName,
      eventType = userLog.eventType.value,
      targetId = userLog.targetId,
      targetName = userLog.targetName,
      sourceId = userLog.sourceId,
      sourceName = userLog.sourceName,
      metaData = userLog.metaData,
      happenedAt = userLog.happenedAt.format(DateTimeFormatter.ISO_ZONED_DATE_TIME),
    )
  }
}
