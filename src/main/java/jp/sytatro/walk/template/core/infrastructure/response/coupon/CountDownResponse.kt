/*
 * Holds the current time and expiry as raw strings from JSON; either may be null or absent.
 */
package jp.sytatro.walk.template.core.infrastructure.response.coupon

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountDownResponse(

    @Json(name = "current_time")
    val currentTime: String?,

    @Json(name = "expires_at")
    val expiresAt: String?

)
