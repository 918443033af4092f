package state

import dto.Reward2

/**
 * Whether the user picked the coupon of the check-in coupon dialog.
 */
sealed class CouponState {
    object Unselected : CouponState()

    data class Selected(val coupon: Reward2.Coupon) : CouponState()
}
