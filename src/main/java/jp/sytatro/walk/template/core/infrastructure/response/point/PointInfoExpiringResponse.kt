/*
 * Holds one expiring-points entry read from JSON and turns it into a PointInfoExpiry by parsing
 * its expiry text as a date.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointInfoExpiry
import org.threeten.bp.LocalDate

@JsonClass(generateAdapter = true)
data class PointInfoExpiringResponse(
    @Json(name = "expiry") val expiry: String,
    @Json(name = "amount") val amount: Long
) {
    fun toEntity(): PointInfoExpiry {
        // Fails with DateTimeParseException unless expiry is in ISO year-month-day form.
        val localDate = LocalDate.parse(expiry)
        return PointInfoExpiry(
            expiry = localDate,
            amount = amount
        )
    }
}
