/*
 * Carries the date a date picker dialog starts on, rebuilt from a Bundle under "select_date" as a
 * threetenbp LocalDate. A missing key or a null value throws IllegalArgumentException.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import org.threeten.bp.LocalDate

data class DatePickerDialogFragmentArgs(
    val selectDate: LocalDate
) : NavArgs {
    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): DatePickerDialogFragmentArgs {
            // Set before reading so the serialized LocalDate's class can be resolved from this
            // class's loader.
            bundle.classLoader = DatePickerDialogFragmentArgs::class.java.classLoader
            val __selectDate: LocalDate?
            if (bundle.containsKey("select_date")) {
                // threetenbp's LocalDate implements Serializable, so this test passes and the
                // value goes through the serialized path.
                if (Parcelable::class.java.isAssignableFrom(LocalDate::class.java) ||
                        Serializable::class.java.isAssignableFrom(LocalDate::class.java)) {
                    // The cast checks the stored object's runtime type; a value of any other type
                    // under this key throws ClassCastException.
                    __selectDate = bundle.get("select_date") as LocalDate?
                    if (__selectDate == null) {
                        throw IllegalArgumentException("Argument \"select_date\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LocalDate::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"select_date\" is missing and does not have an android:defaultValue")
            }
            return DatePickerDialogFragmentArgs(__selectDate)
        }
    }
}
