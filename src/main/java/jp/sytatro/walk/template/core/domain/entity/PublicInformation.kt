/*
 * Carries three bonus amounts (first download, normal check-in and partner-member check-in) and
 * parcels them as three Ints.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PublicInformation(
    val firstDownloadBonus: Int,
    val normalCheckInBonus: Int,
    val partnerMemberCheckInBonus: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All three fields have the same type, so if the write and read orders drift apart the
        // values are silently swapped instead of failing. Keep both sequences aligned.
        dest.writeInt(firstDownloadBonus)
        dest.writeInt(normalCheckInBonus)
        dest.writeInt(partnerMemberCheckInBonus)
    }

    companion object CREATOR : Parcelable.Creator<PublicInformation> {
        override fun createFromParcel(parcel: Parcel): PublicInformation {
            return PublicInformation(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PublicInformation?> {
            return arrayOfNulls(size)
        }
    }
}
