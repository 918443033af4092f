/*
 * Extracts the user consent that a consent dialog is opened with from its navigation Bundle. The
 * value is accepted only when it is present, non-null and of a Parcelable or Serializable type.
 */
package app.res

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.UserConsent
import java.io.Serializable
import androidx.navigation.NavArgs

data class UserConsentDialogFragmentArgs(
    val userConsent: UserConsent
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserConsentDialogFragmentArgs {
            // Gives the Bundle this class's loader before any value is unparcelled from it.
            bundle.classLoader = UserConsentDialogFragmentArgs::class.java.classLoader
            val __userConsent : UserConsent
            if (bundle.containsKey("user_consent")) {
                if (Parcelable::class.java.isAssignableFrom(UserConsent::class.java)
                        || Serializable::class.java.isAssignableFrom(UserConsent::class.java)) {
                    // A value of a different type under user_consent throws ClassCastException at
                    // this cast.
                    __userConsent = bundle.get("user_consent") as UserConsent?
                            ?: throw IllegalArgumentException("Argument \"user_consent\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(UserConsent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // Thrown when the caller never put user_consent, since there is no default to fall
                // back on.
                throw IllegalArgumentException("Required argument \"user_consent\" is missing and does not have an android:defaultValue")
            }
            return UserConsentDialogFragmentArgs(__userConsent)
        }
    }
}
