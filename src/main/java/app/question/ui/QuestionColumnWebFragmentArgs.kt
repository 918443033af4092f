/*
 * Rebuilds the web column screen's single argument, a WebUrl stored under "web_args", from a
 * Bundle. Reading fails with IllegalArgumentException if the key is missing or its value is null.
 */
package app.question.ui

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.WebUrl
import androidx.navigation.NavArgs

data class QuestionColumnWebFragmentArgs(
  val webArgs: WebUrl
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuestionColumnWebFragmentArgs {
      bundle.classLoader = QuestionColumnWebFragmentArgs::class.java.classLoader
      val __webArgs : WebUrl?
      if (bundle.containsKey("web_args")) {
        // The type check runs before the read, so if WebUrl is neither Parcelable nor
        // Serializable, fromBundle throws UnsupportedOperationException instead of casting.
        if (Parcelable::class.java.isAssignableFrom(WebUrl::class.java) ||
            Serializable::class.java.isAssignableFrom(WebUrl::class.java)) {
          __webArgs = bundle.get("web_args") as WebUrl?
        } else {
          throw UnsupportedOperationException(WebUrl::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__webArgs == null) {
          throw IllegalArgumentException("Argument \"web_args\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"web_args\" is missing and does not have an android:defaultValue")
      }
      return QuestionColumnWebFragmentArgs(__webArgs)
    }
  }
}
