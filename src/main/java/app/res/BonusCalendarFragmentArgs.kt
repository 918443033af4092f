/*
 * Rebuilds the single navigation argument of a bonus calendar screen from a Bundle. It fails fast
 * when the value is absent, null or of a type a Bundle cannot carry.
 */
package app.res

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.value.BonusCalendarSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class BonusCalendarFragmentArgs(
    val bonusCalendarSource: BonusCalendarSource
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusCalendarFragmentArgs {
            // This is set before reading so the Bundle unparcels the app's own classes with this
            // class loader.
            bundle.classLoader = BonusCalendarFragmentArgs::class.java.classLoader
            val __bonusCalendarSource : BonusCalendarSource
            if (bundle.containsKey("bonus_calendar_source")) {
                // Enums pass this check too, since every Java enum is Serializable.
                if (Parcelable::class.java.isAssignableFrom(BonusCalendarSource::class.java)
                        || Serializable::class.java.isAssignableFrom(BonusCalendarSource::class.java)) {
                    // A stored null throws here, and a value of another type fails the unchecked
                    // cast with ClassCastException.
                    __bonusCalendarSource = bundle.get("bonus_calendar_source") as BonusCalendarSource?
                            ?: throw IllegalArgumentException("Argument \"bonus_calendar_source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BonusCalendarSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus_calendar_source\" is missing and does not have an android:defaultValue")
            }
            return BonusCalendarFragmentArgs(__bonusCalendarSource)
        }
    }
}
