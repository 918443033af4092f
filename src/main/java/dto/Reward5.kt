/*
 * Groups two parcelable rewards, miles and a coupon, under one sealed type. Each writeToParcel
 * writes its fields in a fixed order, and the matching CREATOR reads them back in that same order.
 * The reward type is sent as its enum name and restored with valueOf.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.RewardType

sealed class Reward5: Parcelable {

    data class Mile(
        val type: RewardType,
        val amount: Int
    ): Reward5(), Parcelable {
        companion object CREATOR : Parcelable.Creator<Mile> {
            override fun createFromParcel(parcel: Parcel): Mile {
                // Reads mirror writeToParcel: type name first, then amount. A null name fails on
                // the non-null assertion, and an unknown name fails in valueOf.
                return Mile(
                    RewardType.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Mile?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeInt(amount)
        }

    }

    data class Coupon(
        val type: RewardType,
        val couponId: Long,
        val annotation: String?
    ): Reward5(), Parcelable {

        companion object CREATOR : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Order matches writeToParcel: type name, then couponId, then annotation, which
                // may come back null.
                return Coupon(
                    RewardType.valueOf(parcel.readString()!!),
                        parcel.readLong(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            dest.writeLong(couponId)
            dest.writeString(annotation)
        }
    }
}
