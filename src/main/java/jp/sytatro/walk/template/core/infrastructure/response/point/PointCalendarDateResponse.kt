/*
 * Holds one calendar day as read from JSON and turns it into a PointDate.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointDate
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
public data class PointCalendarDateResponse(
  @Json(name = "date")
  public val date: String,
  @Json(name = "stamp_image_key")
  public val stampImageKey: String?,
  @Json(name = "events")
  public val events: List<PointCalendarEventResponse>,
) {
  /**
   * LocalDate.parse accepts only the ISO year-month-day form and throws otherwise; events keep
   * their order, and each is mapped by its own toEntity.
   */
  public fun toEntity(): PointDate = PointDate(
      LocalDate.parse(date),
      stampImageKey,
      events.map {
        it.toEntity()
      },
  )
}
