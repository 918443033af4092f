/*
 * Carries an ordered list of campaign rallies through a Parcel: writeToParcel writes a count and
 * then each rally, and the nested creator rebuilds the list in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CampaignRallyList(val campaignRallies: List<CampaignRally>) : Parcelable, CampaignItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many rallies
        // follow; an empty list writes just 0.
        dest.writeInt(campaignRallies.size)
        campaignRallies.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CampaignRallyList> = CampaignRallyListCreator()
    }

    class CampaignRallyListCreator : Parcelable.Creator<CampaignRallyList> {
        override fun createFromParcel(source: Parcel): CampaignRallyList {
            val count = source.readInt()

            val campaignRallies = ArrayList<CampaignRally>(count)
            repeat(count) { campaignRallies.add(CampaignRally.CREATOR.createFromParcel(source)) }

            return CampaignRallyList(campaignRallies)
        }

        override fun newArray(size: Int): Array<CampaignRallyList?> = arrayOfNulls(size)
    }
}
