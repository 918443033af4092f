/*
 * Holds the required "from" and "to" location bounds and turns them into a SearchRange by
 * converting each bound with its own toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.checkin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.SearchRange

@JsonClass(generateAdapter = true)
data class CheckInSpotsSearchRangeResponse(
    @Json(name = "from") val from: CheckInSpotsLocationRangeResponse,
    @Json(name = "to") val to: CheckInSpotsLocationRangeResponse,
) {
    fun toEntity(): SearchRange {
        return SearchRange(from = from.toEntity(), to = to.toEntity())
    }
}
