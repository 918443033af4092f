package jp.sytatro.walk.template.core.domain.value

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

/**
 * Sealed so a when over sources is checked for exhaustiveness; Parcelable so it fits in a Bundle.
 * The bonus calendar pages through months of this source; each page is the month source that
 * toCalendarMonth gives, and the pager opens on initialMonth.
 */
sealed class BonusCalendarSource : Parcelable {
    abstract val initialMonth: BonusMonthCalendarSource

    abstract fun toCalendarMonth(month: LocalDate): BonusMonthCalendarSource

    /**
     * The point history's calendar: every kind of bonus (no source type), opening on [month].
     * Pages are whole months, keyed by their first day.
     */
    @Parcelize
    data class PointHistory(val month: LocalDate) : BonusCalendarSource() {
        override val initialMonth: BonusMonthCalendarSource
            get() = toCalendarMonth(month)

        override fun toCalendarMonth(month: LocalDate) = BonusMonthCalendarSource(null, month.withDayOfMonth(1))
    }
}
