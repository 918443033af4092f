/*
 * Parcels a coupon id on its own. writeToParcel writes one long, and CouponErrorCreator reads that
 * single long back into a new instance.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CouponError(
    val id: Long
) : Parcelable {
    companion object {
        /**
         * CREATOR must be a static field for Android to find it when unparcelling.
         */
        @JvmField
        val CREATOR = CouponErrorCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
    }

    class CouponErrorCreator() : Parcelable.Creator<CouponError> {
        override fun createFromParcel(parcel: Parcel): CouponError {
            return CouponError(
                id = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<CouponError?> {
            return arrayOfNulls(size)
        }
    }
}
