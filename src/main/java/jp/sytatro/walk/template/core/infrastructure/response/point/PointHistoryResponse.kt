/*
 * Carries one point history entry read from JSON and converts it into Point2. The date strings are
 * parsed, and the event and source type strings go through TokenAction and BonusKind.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.Point2
import app.model.BonusKind
import app.model.TokenAction
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class PointHistoryResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "amount") val amount: Long,
    @Json(name = "description") val description: String,
    @Json(name = "event_type") val eventType: String,
    @Json(name = "expiry") val expiry: String?,
    @Json(name = "source_type") val sourceType: String?,
    @Json(name = "timestamp") val timestamp: String
) {

    fun toEntity(): Point2 {
        return Point2(
            id,
            amount,
            description,
            TokenAction.fromValue(eventType),
            if (expiry == null) null else LocalDate.parse(expiry),
            BonusKind.fromValue(sourceType),
            ZonedDateTime.parse(timestamp)
        )
    }
}
