/*
 * Carries the month calendar source between screens. toBundle writes it under the key
 * bonus_month_calendar_source and fromBundle reads the same key back, so a value survives the
 * round trip as long as its type is Parcelable or Serializable. Both directions throw
 * UnsupportedOperationException for any other type.
 */
package app.res

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class BonusMonthCalendarFragmentArgs(
    val bonusMonthCalendarSource: BonusMonthCalendarSource
) : NavArgs {

    @Suppress("unchecked_cast")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BonusMonthCalendarFragmentArgs {
            // This must come before the read so Parcelable values are created with this class's
            // loader.
            bundle.classLoader = BonusMonthCalendarFragmentArgs::class.java.classLoader
            val __bonusMonthCalendarSource : BonusMonthCalendarSource
            if (bundle.containsKey("bonus_month_calendar_source")) {
                if (Parcelable::class.java.isAssignableFrom(BonusMonthCalendarSource::class.java)
                        || Serializable::class.java.isAssignableFrom(BonusMonthCalendarSource::class.java)) {
                    // An absent key, a stored null and a wrong type each end in an exception, so a
                    // returned instance always holds a non-null source.
                    __bonusMonthCalendarSource = bundle.get("bonus_month_calendar_source") as BonusMonthCalendarSource?
                            ?: throw IllegalArgumentException("Argument \"bonus_month_calendar_source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BonusMonthCalendarSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus_month_calendar_source\" is missing and does not have an android:defaultValue")
            }
            return BonusMonthCalendarFragmentArgs(__bonusMonthCalendarSource)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(BonusMonthCalendarSource::class.java)) {
            result.putParcelable("bonus_month_calendar_source", this.bonusMonthCalendarSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BonusMonthCalendarSource::class.java)) {
            result.putSerializable("bonus_month_calendar_source", this.bonusMonthCalendarSource as Serializable)
        } else {
            throw UnsupportedOperationException(BonusMonthCalendarSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Each call builds a new Bundle holding only this one entry.
        return result
    }
}
