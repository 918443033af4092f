/*
 * Reads the in_app_message argument out of a navigation Bundle and wraps it in a NavArgs data
 * class for the dialog fragment. fromBundle sets the bundle's class loader first, so the stored
 * InAppMessage can be rebuilt. A missing key or a null value throws IllegalArgumentException, and
 * a type that is neither Parcelable nor Serializable throws UnsupportedOperationException.
 */
package app.inappmessage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.entity.InAppMessage

data class IAMFirstDownloadBonusDialogFragmentArgs(
    val inAppMessage: InAppMessage
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IAMFirstDownloadBonusDialogFragmentArgs {
            bundle.setClassLoader(IAMFirstDownloadBonusDialogFragmentArgs::class.java.classLoader)
            // The key is checked first, so an absent key and a key stored with null give different
            // messages.
            if (!bundle.containsKey("in_app_message")) {
                throw IllegalArgumentException("Required argument \"in_app_message\" is missing and does not have an android:defaultValue")
            }
            // This check depends only on InAppMessage's declared class, so it has the same outcome
            // for every bundle.
            val inAppMessage = if (Parcelable::class.java.isAssignableFrom(InAppMessage::class.java) || Serializable::class.java.isAssignableFrom(InAppMessage::class.java)) {
                bundle.get("in_app_message") as InAppMessage?
            } else {
                throw UnsupportedOperationException(InAppMessage::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } ?: throw IllegalArgumentException("Argument \"in_app_message\" is marked as non-null but was passed a null value.")
            return IAMFirstDownloadBonusDialogFragmentArgs(inAppMessage)
        }
    }
}
