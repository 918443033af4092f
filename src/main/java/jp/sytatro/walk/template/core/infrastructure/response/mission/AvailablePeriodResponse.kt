package jp.sytatro.walk.template.core.infrastructure.response.mission

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.MissionAvailablePeriod
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class AvailablePeriodResponse(
    @Json(name = "starts_at")
    val startsAt: String,
    @Json(name = "ends_at")
    val endsAt: String
) {
    /**
     * The strings are parsed here rather than during decoding, so the adapter accepts any text for
     * either field.
     */
    fun toEntity(): MissionAvailablePeriod {
        val startsAtTime = ZonedDateTime.parse(startsAt)
        val endsAtTime = ZonedDateTime.parse(endsAt)
        return MissionAvailablePeriod(startsAtTime, endsAtTime)
    }
}
