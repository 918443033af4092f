/*
 * Holds a rally sheet with its progress and its active and finished flags as a parcelable campaign
 * item. The sheet is written through its own writeToParcel and read back by RallySheet.CREATOR. So
 * the sheet's bytes come first, and the remaining fields follow in a fixed order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class RallyList(
    val rallySheet: RallySheet,
    val progress: Double,
    val active: Boolean,
    val finished: Boolean,
) : Parcelable, CampaignItem {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        rallySheet.writeToParcel(parcel, flags)
        parcel.writeDouble(progress)
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeInt(if (finished) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = RallyListCreator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RallyList) return false

        if (rallySheet != other.rallySheet) return false
        // Compares doubles with compareTo, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches the Double hashCode used below.
        if (progress.compareTo(other.progress) != 0) return false
        if (active != other.active) return false
        if (finished != other.finished) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rallySheet.hashCode()
        result = 31 * result + progress.hashCode()
        // Booleans contribute 1 or 0, the same mapping used when writing them to the parcel.
        result = 31 * result + (if (active) 1 else 0)
        result = 31 * result + (if (finished) 1 else 0)
        return result
    }

    override fun toString(): String = "RallyList(rallySheet=$rallySheet, progress=$progress, active=$active, finished=$finished)"

    class RallyListCreator : Parcelable.Creator<RallyList> {

        override fun createFromParcel(parcel: Parcel): RallyList =
            RallyList(
                rallySheet = RallySheet.CREATOR.createFromParcel(parcel),
                progress = parcel.readDouble(),
                active = parcel.readInt() != 0,
                finished = parcel.readInt() != 0,
            )

        override fun newArray(size: Int): Array<RallyList?> = arrayOfNulls(size)
    }
}
