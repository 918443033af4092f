/*
 * Holds the result of a mile-to-point exchange as read from JSON, with snake_case keys mapped to
 * Kotlin names, and copies it field by field into a PointMileExchange.
 */
package jp.sytatro.walk.template.core.infrastructure.response.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.PointMileExchange

@JsonClass(
        generateAdapter = true
)
data class PointMileExchangeResponse (
        @Json(name = "status") val status: String,
        @Json(name = "message") val message: String,
        @Json(name = "paid_mile_amount") val paidMileAmount: Long,
        @Json(name = "current_mile_amount") val currentMileAmount: Long,
        @Json(name = "acquired_t_point_amount") val acquiredTPointAmount: Long
) {
    /**
     * Every field is non-null, so the copy needs no defaults or checks.
     */
    fun toEntity(): PointMileExchange {
        return PointMileExchange(
                status = status,
                message = message,
                paidMileAmount = paidMileAmount,
                currentMileAmount = currentMileAmount,
                acquiredTPointAmount = acquiredTPointAmount
        )
    }
}
