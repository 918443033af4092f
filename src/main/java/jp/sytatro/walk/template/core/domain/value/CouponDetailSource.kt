/*
 * Wraps a Coupon in a sealed Parcelable source, and its only variant prints as List(coupon=…).
 */
package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import dto.Coupon
import kotlinx.parcelize.Parcelize

sealed class CouponDetailSource : Parcelable {
    abstract val coupon: Coupon

    @Parcelize
    data class CouponListSource(override val coupon: Coupon) : CouponDetailSource() {
        override fun toString(): String = "List(coupon=$coupon)"
    }
}
