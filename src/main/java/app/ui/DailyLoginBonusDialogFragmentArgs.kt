/*
 * Holds the Bonus that a daily login bonus dialog receives and rebuilds it from a Bundle under the
 * key "bonus". Reading fails with an exception rather than returning a partial object.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.Bonus
import androidx.navigation.NavArgs
import java.io.Serializable

data class DailyLoginBonusDialogFragmentArgs(
    val bonus: Bonus
) : NavArgs {

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DailyLoginBonusDialogFragmentArgs {
            // Uses this class's loader so that a Parcelable or Serializable Bonus can be resolved
            // while the bundle is read.
            bundle.classLoader = DailyLoginBonusDialogFragmentArgs::class.java.classLoader
            val __bonus: Bonus?
            if (bundle.containsKey("bonus")) {
                // The test is on the Bonus class itself. If Bonus implemented neither interface,
                // every call would reach the throw below even with the key present.
                if (Parcelable::class.java.isAssignableFrom(Bonus::class.java) ||
                    Serializable::class.java.isAssignableFrom(Bonus::class.java)
                ) {
                    __bonus = bundle.get("bonus") as Bonus?
                    if (__bonus == null) {
                        throw IllegalArgumentException("Argument \"bonus\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Bonus::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key and a key mapped to null both raise IllegalArgumentException, with
                // different messages.
                throw IllegalArgumentException("Required argument \"bonus\" is missing and does not have an android:defaultValue")
            }
            return DailyLoginBonusDialogFragmentArgs(__bonus)
        }
    }
}
