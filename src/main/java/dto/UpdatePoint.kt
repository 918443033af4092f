/*
 * Holds a point total, an optional acquired amount and an optional image URL, parcelled with a
 * presence flag for the nullable long.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class UpdatePoint(
    val total: Long,
    val acquired: Long?,
    val mileAchievementImageUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(total)
        // writeLong cannot express null, so an int flag goes first. acquired = null writes total,
        // 0, url; acquired = 5 writes total, 1, 5, url.
        if (acquired == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(acquired)
        }
        parcel.writeString(mileAchievementImageUrl)

    }

    companion object CREATOR : Parcelable.Creator<UpdatePoint> {
        override fun createFromParcel(parcel: Parcel): UpdatePoint {
            // The flag is read before the long it guards, and any nonzero flag reads the long.
            return UpdatePoint(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UpdatePoint?> {
            return arrayOfNulls(size)
        }
    }

}
