/*
 * Parcelable record pairing a check bonus image URL with a private amount; it writes and reads
 * both fields in one fixed order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CampaignRallyCheckPointImpression(
    val checkBonusImageUrl: String?,
    private val amount: Long
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = CampaignRallyCheckPointImpressionCreator()
    }

    class CampaignRallyCheckPointImpressionCreator : Parcelable.Creator<CampaignRallyCheckPointImpression> {
        override fun newArray(size: Int): Array<out CampaignRallyCheckPointImpression?> = arrayOfNulls(size)

        /**
         * Reads the fields in the same order writeToParcel writes them, URL first and then amount,
         * so a null URL round-trips as null.
         */
        override fun createFromParcel(parcel: Parcel) = CampaignRallyCheckPointImpression(parcel.readString(), parcel.readLong())
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(checkBonusImageUrl)
        out.writeLong(amount)
    }
}
