/*
 * Rebuilds the dialog's navigation arguments from a Bundle. It requires a non-null
 * PublicInformation stored under "public_information" and throws an exception for any other case.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.entity.PublicInformation

data class FirstDownloadBonusDialogFragmentArgs(
    val publicInformation: PublicInformation,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstDownloadBonusDialogFragmentArgs {
            // The class loader is set before reading so that the bundle can resolve the stored
            // object's class.
            bundle.classLoader = FirstDownloadBonusDialogFragmentArgs::class.java.classLoader
            val __publicInformation : PublicInformation?
            if (bundle.containsKey("public_information")) {
                // This checks the declared class, not the stored value, so for a given
                // PublicInformation type it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(PublicInformation::class.java) ||
                        Serializable::class.java.isAssignableFrom(PublicInformation::class.java)) {
                    __publicInformation = bundle.get("public_information") as PublicInformation?
                } else {
                    throw UnsupportedOperationException(PublicInformation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, though
                // with a different message.
                if (__publicInformation == null) {
                    throw IllegalArgumentException("Argument \"public_information\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"public_information\" is missing and does not have an android:defaultValue")
            }
            return FirstDownloadBonusDialogFragmentArgs(__publicInformation)
        }
    }
}
