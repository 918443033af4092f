/*
 * Holds the double miles guide dialog's two required arguments, t_id and is_member, and rebuilds
 * them from a Bundle. Both keys must be present, and t_id must be non-null, or fromBundle throws.
 */
package dialog.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class DoubleMilesGuideDialogArgs(
    val tId: String,
    val isMember: Boolean
) : NavArgs {
    override fun toString(): String = "DoubleMilesGuideDialogFragmentArgs(tId=$tId, isMember=$isMember)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoubleMilesGuideDialogArgs {
            bundle.classLoader = DoubleMilesGuideDialogArgs::class.java.classLoader
            val __tId : String?
            if (bundle.containsKey("t_id")) {
                // getString yields null both for a stored null and for a non-string value, so both
                // cases hit the check below.
                __tId = bundle.getString("t_id")
                if (__tId == null) {
                    throw IllegalArgumentException("Argument \"t_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"t_id\" is missing and does not have an android:defaultValue")
            }
            val __isMember : Boolean
            // getBoolean would return false for a missing key, so containsKey turns a missing
            // is_member into an error rather than a silent false.
            if (bundle.containsKey("is_member")) {
                __isMember = bundle.getBoolean("is_member")
            } else {
                throw IllegalArgumentException("Required argument \"is_member\" is missing and does not have an android:defaultValue")
            }
            return DoubleMilesGuideDialogArgs(__tId, __isMember)
        }
    }
}
