/*
 * Holds one rally list entry decoded from the JSON keys sheet, progress, active and finished, and
 * converts it into a RallyList entity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.rally

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.RallyList

@JsonClass(generateAdapter = true)
data class RallyListResponse(
  @Json(name = "sheet") val rallySheet: RallySheetResponse,
  @Json(name = "progress") val progress: Double,
  @Json(name = "active") val active: Boolean,
  @Json(name = "finished") val finished: Boolean,
) {
  /**
   * Only the nested sheet uses the Context for its own conversion; progress, active and finished
   * pass through unchanged.
   */
  fun toEntity(context: Context) =
      RallyList(
          rallySheet = rallySheet.toEntity(context),
          progress = progress,
          active = active,
          finished = finished,
      )
}
