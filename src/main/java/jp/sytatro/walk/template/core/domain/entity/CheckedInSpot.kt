/*
 * Describes a spot the user has checked in to, with its reward, status, optional navigation and
 * optional banner. It writes these to a Parcel in a fixed order that createFromParcel replays.
 * Required nested objects go through writeParcelable, while the nullable navigation and banner id
 * each carry a 0/1 presence flag.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dto.Reward2
import dto.WalkNavigation
import app.model.RewardType
import app.model.SelectionState

data class CheckedInSpot(
    val checkInRewardType: RewardType,
    val checkedInReward: Reward2,
    val tId: String,
    val checkInStatus: SelectionState,
    val navigation: WalkNavigation?,
    val id: Long,
    val announcementImage: String?,
    val bannerId: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(checkInRewardType.name)
        // Nested parcelables are read back with this class's class loader so their concrete types
        // can be resolved. The !! on reading assumes they were written non-null.
        dest.writeParcelable(checkedInReward, flags)
        dest.writeString(tId)
        dest.writeParcelable(checkInStatus, flags)
        if (navigation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The navigation is written inline with no class header, so it must be rebuilt
            // directly through WalkNavigation.CREATOR rather than with readParcelable.
            navigation.writeToParcel(dest, flags)
        }
        dest.writeLong(id)
        dest.writeString(announcementImage)
        if (bannerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bannerId)
        }
    }

    companion object CREATOR : Parcelable.Creator<CheckedInSpot> {
        override fun createFromParcel(parcel: Parcel): CheckedInSpot {
            return CheckedInSpot(
                RewardType.valueOf(parcel.readString()!!),
                parcel.readParcelable(CheckedInSpot::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(CheckedInSpot::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(parcel),
                parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<CheckedInSpot?> {
            return arrayOfNulls(size)
        }
    }
}
