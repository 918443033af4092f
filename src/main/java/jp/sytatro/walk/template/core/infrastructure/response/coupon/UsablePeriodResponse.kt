/*
 * Holds the start and end of the usable period as raw strings; either may be null.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsablePeriodResponse(

    @Json(name = "starts_at")
    val startsAt: String?,

    @Json(name = "ends_at")
    val endsAt: String?

)
