/*
 * Holds one point exchange record (an id, a date, an optional expiry, the points consumed, the
 * resulting amount and an optional code) and flattens it into an Android Parcel so it can pass
 * between components. writeToParcel and createFromParcel must keep the same field order, because a
 * Parcel is read back by position.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dto.CampaignItem
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class AgcodPointExchange(
    val id: Long,
    val date: LocalDate,
    val expiry: ZonedDateTime?,
    val consumedPointAmount: Int,
    val agcodAmount: Int,
    val amazonGiftCode: String?,
) : Parcelable, CampaignItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // Both date values go through Java serialization, so a null expiry is written and read
        // back as null; date is cast back to a non-null LocalDate.
        dest.writeSerializable(date)
        dest.writeSerializable(expiry)
        dest.writeInt(consumedPointAmount)
        dest.writeInt(agcodAmount)
        dest.writeString(amazonGiftCode)
    }

    companion object CREATOR : Parcelable.Creator<AgcodPointExchange> {

        override fun createFromParcel(parcel: Parcel) =
            AgcodPointExchange(
                parcel.readLong(),
                parcel.readSerializable() as LocalDate,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString())

        override fun newArray(size: Int): Array<AgcodPointExchange?> {
            return arrayOfNulls(size)
        }
    }
}
