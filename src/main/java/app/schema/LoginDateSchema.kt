package app.schema

import org.threeten.bp.ZonedDateTime

/**
 * Holds one ZonedDateTime value, which, unlike the coupon times, is never null.
 */
data class LoginDateSchema(
    val date: ZonedDateTime,
) {
    companion object
}
