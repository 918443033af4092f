/*
 * Request body holding a nested sheet object and a time zone string under time_zone, both
 * required.
 */
package jp.sytatro.walk.template.core.infrastructure.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SelectActiveRallyRequest(
  @Json(name = "sheet")
  val sheet: SheetRequest,
  @Json(name = "time_zone")
  val timeZone: String
)
