/*
 * Holds checked_in_spot for the check-in coupon bonus dialog and rebuilds it from a Bundle. The
 * rules are strict: the key must be present, its value non-null, and CheckedInSpot must be
 * Parcelable or Serializable, or fromBundle throws.
 */
package dialog.args

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import java.io.Serializable
import androidx.navigation.NavArgs

data class CheckInCouponBonusDialogArgs(
    val checkedInSpot: CheckedInSpot
) : NavArgs {
    override fun toString(): String = "CheckInCouponBonusDialogFragmentArgs(checkedInSpot=$checkedInSpot)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInCouponBonusDialogArgs {
            // The class loader must be set before get, or a custom CheckedInSpot may not unparcel.
            bundle.classLoader = CheckInCouponBonusDialogArgs::class.java.classLoader
            val __checkedInSpot : CheckedInSpot?
            if (bundle.containsKey("checked_in_spot")) {
                if (Parcelable::class.java.isAssignableFrom(CheckedInSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
                    // The nullable cast lets a stored null through, so the check below reports it
                    // with a clear message. A value of another type would throw ClassCastException
                    // instead.
                    __checkedInSpot = bundle.get("checked_in_spot") as CheckedInSpot?
                    if (__checkedInSpot == null) {
                        throw IllegalArgumentException("Argument \"checked_in_spot\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(CheckedInSpot::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checked_in_spot\" is missing and does not have an android:defaultValue")
            }
            return CheckInCouponBonusDialogArgs(__checkedInSpot)
        }
    }
}
