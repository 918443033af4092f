/*
 * Holds a referral code read from the required, non-null code key of a JSON object.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReferralResponse(
    @Json(name = "code")
    val code: String
)
