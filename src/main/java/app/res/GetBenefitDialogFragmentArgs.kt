/*
 * Reads the benefit a dialog receives through navigation from the Bundle's benefit key. The
 * property is private, so only this class's own code reads it back.
 */
package app.res

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.Benefit
import java.io.Serializable
import androidx.navigation.NavArgs

data class GetBenefitDialogFragmentArgs(
    private val benefit: Benefit
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GetBenefitDialogFragmentArgs {
            // This is assigned before the get below so Benefit instances unparcel with the app's
            // class loader.
            bundle.classLoader = GetBenefitDialogFragmentArgs::class.java.classLoader
            val __benefit : Benefit
            if (bundle.containsKey("benefit")) {
                if (Parcelable::class.java.isAssignableFrom(Benefit::class.java)
                        || Serializable::class.java.isAssignableFrom(Benefit::class.java)) {
                    // Any stored value is taken and then cast, and a stored null raises
                    // IllegalArgumentException.
                    __benefit = bundle.get("benefit") as Benefit?
                            ?: throw IllegalArgumentException("Argument \"benefit\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Benefit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default, so an absent key is an error rather than a
                // fallback.
                throw IllegalArgumentException("Required argument \"benefit\" is missing and does not have an android:defaultValue")
            }
            return GetBenefitDialogFragmentArgs(__benefit)
        }
    }
}
