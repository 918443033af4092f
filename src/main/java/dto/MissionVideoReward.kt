/*
 * Holds two flags with value equality and a Parcel form that stores each flag as an int,
 * hasVideoReward first; the creator reads them back in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class MissionVideoReward(
    val hasVideoReward: Boolean,
    val isVideoViewed: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MissionVideoReward) return false

        if (hasVideoReward != other.hasVideoReward) return false
        if (isVideoViewed != other.isVideoViewed) return false

        return true
    }

    override fun hashCode(): Int {
        // The flags map to 1 or 0: (true, false) gives 31, (false, true) gives 1, and (true, true)
        // gives 32.
        var result = if (hasVideoReward) 1 else 0
        result = 31 * result + if (isVideoViewed) 1 else 0
        return result
    }

    override fun toString(): String {
        return "MissionVideoReward(hasVideoReward=$hasVideoReward, isVideoViewed=$isVideoViewed)"
    }

    /**
     * Each instance takes two ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (hasVideoReward) 1 else 0)
        out.writeInt(if (isVideoViewed) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = MissionVideoRewardCreator()
    }

    class MissionVideoRewardCreator : Parcelable.Creator<MissionVideoReward> {
        /**
         * Any nonzero int reads as true, so only 0 yields false; the reading order must match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MissionVideoReward {
            return MissionVideoReward(
                hasVideoReward = parcel.readInt() != 0,
                isVideoViewed = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MissionVideoReward?> {
            return arrayOfNulls(size)
        }
    }

}
