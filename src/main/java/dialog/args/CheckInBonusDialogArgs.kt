/*
 * Holds the check-in bonus dialog's single navigation argument, checked_in_spot, and rebuilds it
 * from a Bundle. fromBundle never falls back to a default: a missing key, a null value, or a
 * CheckedInSpot class that is neither Parcelable nor Serializable each throws.
 */
package dialog.args

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.CheckedInSpot
import java.io.Serializable
import androidx.navigation.NavArgs

data class CheckInBonusDialogArgs(
    val checkedInSpot: CheckedInSpot
) : NavArgs {
    override fun toString(): String = "CheckInBonusDialogFragmentArgs(checkedInSpot=$checkedInSpot)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInBonusDialogArgs {
            // Set before any read so that a parcelled or serialized CheckedInSpot is loaded with
            // this class's class loader.
            bundle.classLoader = CheckInBonusDialogArgs::class.java.classLoader
            val __checkedInSpot : CheckedInSpot?
            if (bundle.containsKey("checked_in_spot")) {
                // This tests the CheckedInSpot class, not the stored value, so if it fails it
                // fails the same way for every bundle.
                if (Parcelable::class.java.isAssignableFrom(CheckedInSpot::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckedInSpot::class.java)) {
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
            return CheckInBonusDialogArgs(__checkedInSpot)
        }
    }
}
