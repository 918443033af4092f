/*
 * Models a reward as either a coupon identified by an id or a mile grant with an amount. Each
 * subtype is parcelled on its own. Both write their RewardType by enum name and read it back with
 * valueOf. Renaming a constant therefore stops older parcels from reading, and an unknown name
 * throws IllegalArgumentException.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

sealed class Reward3 : Parcelable {

    /**
     * Each subtype has its own CREATOR and the parcel carries no marker to tell them apart. A
     * reader must already know which subtype it expects.
     */
    data class Coupon(
        val type: RewardType,
        val couponId: Long,
    ) : Reward3() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeLong(couponId)
        }

        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel) = Coupon(
                type = RewardType.valueOf(parcel.readString()!!),
                couponId = parcel.readLong(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Coupon>(size)
        }
    }

    data class Mile(
        val type: RewardType,
        val amount: Int,
    ) : Reward3() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeInt(amount)
        }

        companion object CREATOR : Parcelable.Creator<Mile> {
            override fun createFromParcel(parcel: Parcel) = Mile(
                type = RewardType.valueOf(parcel.readString()!!),
                amount = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Mile>(size)
        }
    }
}
