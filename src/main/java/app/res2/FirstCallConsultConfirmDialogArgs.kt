/*
 * Rebuilds the navigation arguments for a confirm dialog from a Bundle: fromBundle checks that the
 * "confirm_data" key exists, that its type can be stored in a Bundle, and that its value is
 * non-null before wrapping it.
 */
package app.res2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.presentation.values.FirstCallCreateData
import java.io.Serializable

/**Arguments class for FirstCallConsultConfirmDialogFragment*/
data class FirstCallConsultConfirmDialogArgs(
    val confirmData: FirstCallCreateData
) : NavArgs {

    /**
     * Uses the fragment-based name in the string rather than this class's own name.
     */
    override fun toString(): String = "FirstCallConsultConfirmDialogFragmentArgs(confirmData=$confirmData)"

    companion object {
        /**@param bundle  bundle that contains this class
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstCallConsultConfirmDialogArgs {
            // Set first so that a Parcelable or Serializable value can be unmarshalled with this
            // app's class loader.
            bundle.setClassLoader(FirstCallConsultConfirmDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("confirm_data")) {
                throw IllegalArgumentException("Required argument \"confirm_data\" is missing " + "and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(FirstCallCreateData::class.java) && !Serializable::class.java.isAssignableFrom(FirstCallCreateData::class.java)) {
                throw UnsupportedOperationException(FirstCallCreateData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null still fails below, so the returned args never
            // hold null.
            val confirmData: FirstCallCreateData?
            confirmData = bundle.get("confirm_data") as FirstCallCreateData?
            if (confirmData == null) {
                throw IllegalArgumentException("Argument \"confirm_data\" is marked as non-null " + "but was passed a null value.")
            }
            return FirstCallConsultConfirmDialogArgs(confirmData)
        }
    }
}
