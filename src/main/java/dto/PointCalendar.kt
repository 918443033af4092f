/*
 * Parcelable record for a monthly point calendar: a title, a target month, a string-to-string
 * image mapping and a list of PointDate entries. The map and the list are each written as a count
 * followed by their elements, and the creator reads those counts back to know how many elements to
 * consume.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PointCalendar(
    val title: String,
    val targetMonth: LocalDate,
    val imageMapping: Map<String, String>,
    val dates: List<PointDate>
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PointCalendarCreator()
    }

    class PointCalendarCreator : Parcelable.Creator<PointCalendar> {
        override fun newArray(size: Int): Array<out PointCalendar?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PointCalendar {
            val title = parcel.readString()
            val targetMonth = parcel.readSerializable() as LocalDate
            // The count written by writeToParcel tells how many key/value string pairs follow. A
            // count of 0 yields an empty map.
            val mappingSize = parcel.readInt()
            val imageMapping = mutableMapOf<String, String>()
                .apply {
                    (0 until mappingSize).forEach {
                        // Key is read before value, matching the write order, so two entries
                        // consume four strings.
                        put(parcel.readString(), parcel.readString())
                    }
                }
            val datesSize = parcel.readInt()
            // Each PointDate reads its own fields straight from the shared parcel, so they must
            // appear back to back with nothing in between.
            val dates = (0 until datesSize).map {
                PointDate.CREATOR.createFromParcel(parcel)
            }
            return PointCalendar(title, targetMonth, imageMapping, dates)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeSerializable(targetMonth)
        // Writing the size first lets the reader size its loop. A map with 2 entries writes 2 and
        // then key1, value1, key2, value2.
        out.writeInt(imageMapping.size)
        imageMapping.forEach {
            out.writeString(it.key)
            out.writeString(it.value)
        }
        out.writeInt(dates.size)
        dates.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
