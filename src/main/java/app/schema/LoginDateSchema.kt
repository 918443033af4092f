package app.schema

import org.threeten.bp.n_2

/**
 * Holds one n_2 value, which, unlike the coupon times, is never null.
 */
data class LoginDateSchema(
    val date: n_2,
) {
    companion object
}
