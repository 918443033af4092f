package callback

import dto.Coupon

/**
 * Receives the coupon of the row that was tapped.
 */
fun interface ClickCallback {
    fun invoke(coupon: Coupon)
}
