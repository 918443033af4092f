/*
 * Pairs a bonus type with a message and parcels them as two strings, with the enum stored by its
 * constant name.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dto.CampaignItem
import app.model.BonusType

data class Benefit(
    val type: BonusType,
    val message: String,
) : Parcelable, CampaignItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<Benefit> {
        override fun createFromParcel(parcel: Parcel) =
            Benefit(BonusType.valueOf(parcel.readString()!!), parcel.readString()!!)

        override fun newArray(size: Int): Array<Benefit?> {
            return arrayOfNulls(size)
        }
    }
}
