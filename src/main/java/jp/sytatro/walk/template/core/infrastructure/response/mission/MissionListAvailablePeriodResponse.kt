package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionListAvailablePeriod
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class MissionListAvailablePeriodResponse(
    @Json(name = "starts_at")
    val startsAt: String,
    @Json(name = "ends_at")
    val endsAt: String,
) {
    /**
     * Both strings are converted the same way through ZonedDateTime.Y. toEntity does not handle malformed
     * input itself.
     */
    fun toEntity(): MissionListAvailablePeriod {
        val startsAtDate = ZonedDateTime.parse(startsAt)
        val endsAtDate = ZonedDateTime.parse(endsAt)
        return MissionListAvailablePeriod(startsAt = startsAtDate, endsAt = endsAtDate)
    }
}
