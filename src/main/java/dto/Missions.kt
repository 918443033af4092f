/*
 * Parcels one page of missions together with its paging state. writeToParcel writes the mission
 * count, then each mission inline, then the flag and page number. MissionsCreator reads these back
 * in exactly that order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class Missions(
    val missions: List<Mission>,
    val haveNextPage: Boolean,
    val lastPageNo: Int
) : Parcelable, CampaignItem {
    companion object {
        @JvmField
        val CREATOR = MissionsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so the reader knows how many missions to read. A value of zero
        // means none follow.
        out.writeInt(missions.size)
        missions.forEach {
            // Each mission is written inline with no type information, so it can only be read back
            // through Mission.CREATOR.
            it.writeToParcel(out, flags)
        }
        out.writeInt(if(haveNextPage) 1 else 0)
        out.writeInt(lastPageNo)
    }

    class MissionsCreator() : Parcelable.Creator<Missions> {
        override fun createFromParcel(parcel: Parcel): Missions {
            val missionSize = parcel.readInt()
            val missions = mutableListOf<Mission>()

            for(i in 0 until missionSize) {
                // Each call must consume exactly what Mission.writeToParcel wrote, or the flag and
                // page number read afterwards will be misaligned.
                missions.add(Mission.CREATOR.createFromParcel(parcel))
            }

            val haveNextPage = parcel.readInt() != 0
            val lastPageNo = parcel.readInt()

            return Missions(
                missions = missions,
                haveNextPage = haveNextPage,
                lastPageNo = lastPageNo
            )
        }

        override fun newArray(size: Int): Array<Missions?> {
            return arrayOfNulls(size)
        }
    }
}
