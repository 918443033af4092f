/*
 * Describes where a scrolling list should be placed, in three Parcelable forms: an initial state
 * with no data, a scroll position alone, or a scroll position with an offset. Each form's CREATOR
 * reads back only what its own writeToParcel wrote.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

sealed class ScrollState : Parcelable {

    /**
     * scrollPosition is written before offset, and the creator's left-to-right arguments read them
     * back in the same order.
     */
    data class LatestWithOffset(val scrollPosition: Int, val offset: Int) : ScrollState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(scrollPosition); writeInt(offset)
            }
        }

        companion object CREATOR : Parcelable.Creator<LatestWithOffset> {
            override fun createFromParcel(parcel: Parcel): LatestWithOffset {
                return LatestWithOffset(parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<LatestWithOffset?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Latest(val scrollPosition: Int) : ScrollState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(scrollPosition)

        companion object CREATOR : Parcelable.Creator<Latest> {

            override fun createFromParcel(parcel: Parcel): Latest = Latest(parcel.readInt())

            override fun newArray(size: Int): Array<Latest?> = arrayOfNulls(size)
        }
    }

    object Initial : ScrollState() {

        override fun describeContents(): Int = 0

        /**
         * Initial holds no data but still writes one int. Its creator reads and discards that int
         * and returns the singleton, which keeps reads and writes balanced.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Initial> {

            override fun createFromParcel(parcel: Parcel): Initial {
                parcel.readInt()
                return Initial
            }

            override fun newArray(size: Int): Array<Initial?> = arrayOfNulls(size)
        }
    }
}
