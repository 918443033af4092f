package dto

import android.os.Parcel
import android.os.Parcelable

/**
 * The bonus shown when a checkpoint is passed: its image (may be null) and the amount.
 */
data class CheckBonus(
    val checkBonusImageUrl: String?,
    val amount: Long
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(checkBonusImageUrl)
        out.writeLong(amount)
    }

    class CheckBonusCreator : Parcelable.Creator<CheckBonus> {
        override fun createFromParcel(parcel: Parcel): CheckBonus =
            CheckBonus(parcel.readString(), parcel.readLong())

        override fun newArray(size: Int): Array<CheckBonus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckBonus> = CheckBonusCreator()
    }
}
