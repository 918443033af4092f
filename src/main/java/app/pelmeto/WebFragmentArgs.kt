/*
 * Builds an immutable argument holder from a navigation Bundle by reading the WebUrl stored under
 * "web_args". fromBundle returns a complete object or throws. It throws when the key is absent,
 * when the value is null, or when WebUrl is neither Parcelable nor Serializable.
 */
package app.pelmeto

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.WebUrl

public data class WebFragmentArgs(
  public val webArgs: WebUrl,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WebFragmentArgs {
      bundle.classLoader = WebFragmentArgs::class.java.classLoader
      val __webArgs : WebUrl?
      if (bundle.containsKey("web_args")) {
        if (Parcelable::class.java.isAssignableFrom(WebUrl::class.java) ||
            Serializable::class.java.isAssignableFrom(WebUrl::class.java)) {
          __webArgs = bundle.get("web_args") as WebUrl?
        } else {
          throw UnsupportedOperationException(WebUrl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, separately from a missing key.
        if (__webArgs == null) {
          throw IllegalArgumentException("Argument \"web_args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"web_args\" is missing and does not have an android:defaultValue")
      }
      return WebFragmentArgs(__webArgs)
    }
  }
}
