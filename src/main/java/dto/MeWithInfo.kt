/*
 * Bundles a Me with optional PublicInformation for parcelling, delegating to each type's own
 * parcel code. An int flag placed between them tells the reader whether the second object follows.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.PublicInformation

data class MeWithInfo(val me: Me, val publicInformation: PublicInformation?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        me.writeToParcel(parcel, flags)
        // 0 marks a missing publicInformation, 1 a present one
        if (publicInformation == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            publicInformation.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MeWithInfo> {
        override fun createFromParcel(parcel: Parcel): MeWithInfo {
            // Me is read first because writeToParcel writes it before the flag.
            val me = Me.CREATOR.createFromParcel(parcel)
            // Only 0 yields null; any other flag value, not just 1, makes it read a
            // PublicInformation.
            val info = if (parcel.readInt() == 0) null
            else PublicInformation.CREATOR.createFromParcel(parcel)
            return MeWithInfo(me, info)
        }

        override fun newArray(size: Int): Array<MeWithInfo?> {
            return arrayOfNulls(size)
        }
    }
}
