/*
 * Parcelable record describing a rally goal with an optional reward. The creator reads the fields
 * back in exactly the order writeToParcel writes them: id, three strings, then the reward.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CampaignRallyGoal(
    val id: Long,
    val title: String,
    val bannerImageUrl: String,
    val description: String,
    val reward: Reward?
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = CampaignRallyGoalCreator()
    }

    class CampaignRallyGoalCreator : Parcelable.Creator<CampaignRallyGoal> {
        override fun newArray(size: Int): Array<out CampaignRallyGoal?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): CampaignRallyGoal {
            // Each string is non-null asserted, so reading a null string throws. The reward is
            // loaded through this class's class loader and comes back null if null was written.
            return CampaignRallyGoal(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable(CampaignRallyGoal::class.java.classLoader))
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(bannerImageUrl)
        out.writeString(description)
        // A null reward is written as a null marker rather than skipped, which keeps the field
        // count fixed.
        out.writeParcelable(reward, flags)
    }
}
