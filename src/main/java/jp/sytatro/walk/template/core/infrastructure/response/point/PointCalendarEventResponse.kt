/*
 * Holds one point event from the calendar JSON and maps it to a PointEvent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointEvent
import app.model.BonusKind

@JsonClass(generateAdapter = true)
public data class PointCalendarEventResponse(
  @Json(name = "id")
  public val id: Long,
  @Json(name = "amount")
  public val amount: Long,
  @Json(name = "description")
  public val description: String,
  @Json(name = "source_type")
  public val sourceType: String,
) {
  /**
   * Only sourceType is converted, through BonusKind.fromValue; id, amount and description pass
   * through unchanged.
   */
  public fun toEntity(): PointEvent = PointEvent(
      id,
      amount,
      description,
      BonusKind.fromValue(sourceType),
  )
}
