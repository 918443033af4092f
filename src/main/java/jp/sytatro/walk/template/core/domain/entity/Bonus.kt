/*
 * Parcels an optional daily login count and an optional image URL, with a flag Int in front of the
 * count to mark whether it is present.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Bonus(
    val dailyLogin: Int?,
    val dailyLoginImageUrl: String?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel has no null Int, so a flag comes before the value: 5 is written as 1 then 5,
        // and null as a lone 0. createFromParcel reads the second Int only after a nonzero flag.
        if (dailyLogin == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dailyLogin)
        }
        dest.writeString(dailyLoginImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Bonus> {
        override fun createFromParcel(parcel: Parcel) =
            Bonus(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString())

        override fun newArray(size: Int): Array<Bonus?> {
            return arrayOfNulls(size)
        }
    }
}
