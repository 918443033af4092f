/*
 * Parcels an optional correctness flag, using a leading int so that null survives the trip.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class MissionListSubmission(
	val correct: Boolean?
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<MissionListSubmission> = MissionListSubmissionCreator()
	}

	class MissionListSubmissionCreator : Parcelable.Creator<MissionListSubmission> {
		override fun createFromParcel(parcel: Parcel): MissionListSubmission {
			return MissionListSubmission(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<MissionListSubmission?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Null writes one int, 0. Non-null writes 1 inside the block and then 1 for true or 0 for
		// false, so false gives 1,0.
		out.writeInt(if (correct == null) 0 else { out.writeInt(1); if (correct) 1 else 0 })
	}
}
