/*
 * Campaign item that pairs a PointCalendar with a Me value and parcels them back to back, calendar
 * first. Two properties compare the calendar's targetMonth against a first-of-month date taken
 * from either today or me.createdAt.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PointCalendarItem(
    val pointCalendar: PointCalendar,
    val me: Me
) : dto.CampaignItem, Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PointCalendarItemCreator()
    }

    class PointCalendarItemCreator : Parcelable.Creator<PointCalendarItem> {
        override fun newArray(size: Int): Array<out PointCalendarItem?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PointCalendarItem {
            return PointCalendarItem(
                PointCalendar.CREATOR.createFromParcel(parcel),
                Me.CREATOR.createFromParcel(parcel)
            )
        }
    }

    /**
     * Today's date is moved to day 1 of its month, so this is true only when targetMonth is
     * exactly the first day of the current month. A targetMonth stored on day 15, for example,
     * never matches.
     */
    val isExpiringTomorrow
        get() = LocalDate.now()
            .withDayOfMonth(1)
            .isEqual(pointCalendar.targetMonth)

    /**
     * True when the first day of the month of me.createdAt falls after targetMonth. A createdAt in
     * the month after targetMonth gives true, and one in the same month gives false.
     */
    val isExpiringNextMonth
        get() = me.createdAt
                .toLocalDate()
                .withDayOfMonth(1)
                .isAfter(pointCalendar.targetMonth)

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        pointCalendar.writeToParcel(out, flags)
        me.writeToParcel(out, flags)
    }
}
