/*
 * Pairs a LocalDate expiry with a long amount and parcels the date as a serialized object, then
 * the amount.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PointInfoExpiry(val expiry: LocalDate, val amount: Long) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(expiry)
        parcel.writeLong(amount)
    }

    companion object CREATOR : Parcelable.Creator<PointInfoExpiry> {
        override fun createFromParcel(parcel: Parcel): PointInfoExpiry {
            // Kotlin evaluates arguments left to right, so the date is read before the long, as
            // written. A non-LocalDate object fails the cast with ClassCastException.
            return PointInfoExpiry(parcel.readSerializable() as LocalDate, parcel.readLong())
        }

        override fun newArray(size: Int): Array<PointInfoExpiry?> {
            return arrayOfNulls(size)
        }
    }

}
