/*
 * Carries nullable status and message strings plus three long amounts, parcelled in declaration
 * order by matching write and read methods.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class PointMileExchange(
    val status: String?,
    val message: String?,
    val paidMileAmount: Long,
    val currentMileAmount: Long,
    val acquiredTPointAmount: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so status and message round-trip as
        // null with no flag; the longs cannot be null.
        parcel.writeString(status)
        parcel.writeString(message)
        parcel.writeLong(paidMileAmount)
        parcel.writeLong(currentMileAmount)
        parcel.writeLong(acquiredTPointAmount)
    }

    companion object CREATOR : Parcelable.Creator<PointMileExchange> {

        override fun createFromParcel(parcel: Parcel): PointMileExchange {
            // Named arguments are evaluated in source order, which here matches the write order,
            // so the reads line up.
            return PointMileExchange(
                status = parcel.readString(),
                message = parcel.readString(),
                paidMileAmount = parcel.readLong(),
                currentMileAmount = parcel.readLong(),
                acquiredTPointAmount = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PointMileExchange?> {
            return arrayOfNulls(size)
        }

    }
}
