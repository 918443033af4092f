/*
 * Reads the login dialog's single required navigation argument, an AccountRegisterType, back out
 * of a Bundle. fromBundle either returns a complete args object or throws, so the dialog never
 * receives an absent or null value.
 */
package app.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType

public data class LoginDialogFragmentArgs(
  public val accountRegisterType: AccountRegisterType,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): LoginDialogFragmentArgs {
      // Points the Bundle at this class's loader before reading, so a Parcelable or Serializable
      // AccountRegisterType can be unmarshalled.
      bundle.classLoader = LoginDialogFragmentArgs::class.java.classLoader
      val __accountRegisterType : AccountRegisterType?
      if (bundle.containsKey("accountRegisterType")) {
        // The outcome depends only on the type, so the same branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(AccountRegisterType::class.java) ||
            Serializable::class.java.isAssignableFrom(AccountRegisterType::class.java)) {
          __accountRegisterType = bundle.get("accountRegisterType") as AccountRegisterType?
        } else {
          throw UnsupportedOperationException(AccountRegisterType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected apart from a missing key, so each case
        // gets its own IllegalArgumentException message.
        if (__accountRegisterType == null) {
          throw IllegalArgumentException("Argument \"accountRegisterType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"accountRegisterType\" is missing and does not have an android:defaultValue")
      }
      return LoginDialogFragmentArgs(__accountRegisterType)
    }
  }
}
