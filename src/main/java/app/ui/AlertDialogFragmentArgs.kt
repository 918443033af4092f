/*
 * Holds one AlertDialogArgs value as navigation arguments and moves it into and out of a Bundle
 * under the key "alert_args". Both directions must use that same key string. fromBundle throws
 * when the key is missing or holds null.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import androidx.navigation.NavArgs
import java.io.Serializable

data class AlertDialogFragmentArgs(
    val alertArgs: AlertDialogArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as a
        // Parcelable; the test is on the class, not on the instance.
        if (Parcelable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            result.putParcelable("alert_args", this.alertArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
            result.putSerializable("alert_args", this.alertArgs as Serializable)
        } else {
            throw UnsupportedOperationException(AlertDialogArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlertDialogFragmentArgs {
            // Sets the bundle's class loader to this class's loader before reading, so the stored
            // object's class can be resolved when the bundle is unparcelled.
            bundle.classLoader = AlertDialogFragmentArgs::class.java.classLoader
            val __alertArgs : AlertDialogArgs?
            if (bundle.containsKey("alert_args")) {
                if (Parcelable::class.java.isAssignableFrom(AlertDialogArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(AlertDialogArgs::class.java)) {
                    // bundle.get returns the stored object whichever put method wrote it, so this
                    // one cast covers both the Parcelable and the Serializable case.
                    __alertArgs = bundle.get("alert_args") as AlertDialogArgs?
                    if (__alertArgs == null) {
                        throw IllegalArgumentException("Argument \"alert_args\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(AlertDialogArgs::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"alert_args\" is missing and does not have an android:defaultValue")
            }
            return AlertDialogFragmentArgs(__alertArgs)
        }
    }
}
