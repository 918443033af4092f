/*
 * Parcels a mission list item. Primitives and strings are written directly, and enums are written
 * as their names. The two optional nested objects sit behind 0/1 presence flags, and the reward
 * goes through the generic parcelable mechanism. MissionCreator reads every value back in exactly
 * the write order, and any mismatch shifts all later reads.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.DisplayMode
import app.model.RewardType2
import app.model.SurveyType

data class Mission(
    val id: Long,
    val title: String?,
    val titleImageUrl: String?,
    val titleFormat: DisplayMode,
    val thumbnailImageUrl: String,
    val availablePeriod: MissionListAvailablePeriod?,
    val submission: MissionListSubmission?,
    val reward: Reward?,
    val rewardType: RewardType2,
    val taskType: SurveyType
) : Parcelable, CampaignItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(titleImageUrl)
        // Enums are sent as name strings. The creator rebuilds them with valueOf, which throws if
        // the name is unknown on the reading side.
        out.writeString(titleFormat.name)
        out.writeString(thumbnailImageUrl)
        // A flag of 0 means absent, and 1 means the period's fields follow. The submission below
        // uses the same scheme.
        if (availablePeriod == null) out.writeInt(0) else {
            out.writeInt(1)
            availablePeriod.writeToParcel(out, flags)
        }
        if (submission == null) out.writeInt(0) else {
            out.writeInt(1)
            submission.writeToParcel(out, flags)
        }
        // writeParcelable records the reward's class, so readParcelable can find its creator
        // through Mission's class loader. A null reward comes back as null.
        out.writeParcelable(reward, flags)
        out.writeString(rewardType.name)
        out.writeString(taskType.name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Mission> = MissionCreator()
        class MissionCreator: Parcelable.Creator<Mission> {
            override fun createFromParcel(parcel: Parcel): Mission = Mission(
                id = parcel.readLong(),
                title = parcel.readString(),
                titleImageUrl = parcel.readString(),
                titleFormat = DisplayMode.valueOf(parcel.readString()!!),
                thumbnailImageUrl = parcel.readString()!!,
availablePeriod = if(parcel.readInt() == 0) null else MissionListAvailablePeriod.CREATOR.createFromParcel(parcel),
submission = if(parcel.readInt() == 0) null else MissionListSubmission.CREATOR.createFromParcel(parcel),
                reward = parcel.readParcelable(Mission::class.java.classLoader),
                rewardType = RewardType2.valueOf(parcel.readString()!!),
                taskType = SurveyType.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int): Array<Mission?> = arrayOfNulls(size)
        }
    }
}
