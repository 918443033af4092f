/*
 * Carries two required boolean flags from the response and hands them, first_rally then
 * seventh_rally, to CpeAppsFlyerStatus.create in toEntity.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dto.CpeAppsFlyerStatus

@JsonClass(generateAdapter = true)
data class CpeEventsResponse(
    @Json(name = "first_rally")
    val firstRally: Boolean,
    @Json(name = "seventh_rally")
    val seventhRally: Boolean
) {
    fun toEntity() = CpeAppsFlyerStatus.create(firstRally, seventhRally)
}
