/*
 * Holds one store's subscription flags and expiry as read from JSON, and converts them to
 * UserPrimeSubscription with the expiry parsed.
 */
package jp.sytatro.walk.template.core.infrastructure.response.account

import com.squareup.moshi.Json
import dto.UserPrimeSubscription
import org.threeten.bp.ZonedDateTime

data class UserPrimeSubscriptionResponse(
    @Json(name = "trial") val trial: Boolean,
    @Json(name = "auto_renew") val autoRenew: Boolean,
    @Json(name = "expiry") val expiry: String,
) {
    /**
     * expiry goes through ZonedDateTime.parse like User's createdAt.
     */
    fun toEntity(): UserPrimeSubscription {
        // An expiry string without a zone or offset makes ZonedDateTime.parse throw, so the whole
        // conversion fails.
        return UserPrimeSubscription(
            trial = trial,
            autoRenew = autoRenew,
            expiry = ZonedDateTime.parse(expiry),
        )
    }

}
