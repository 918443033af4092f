/*
 * Holds a period's start and end as raw strings and converts them into a
 * MissionListAvailablePeriod of ZonedDateTime values.
 */
package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionListAvailablePeriod
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AvailablePeriodResponse(
    @Json(name = "starts_at")
    val startsAt: String,
    @Json(name = "ends_at")
    val endsAt: String
) {
    fun toEntity(): MissionListAvailablePeriod {
        // parse throws a DateTimeParseException on text outside the ISO zoned format, so bad dates
        // fail at conversion rather than during JSON reading.
        val startsAtTime = ZonedDateTime.parse(startsAt)
        val endsAtTime = ZonedDateTime.parse(endsAt)
        return MissionListAvailablePeriod(startsAtTime, endsAtTime)
    }
}
