/*
 * Carries one check-in spot through Android Parcels and derives display text for its distance.
 * writeToParcel and CheckInSpotCreator must agree field for field (id, name, distance, address,
 * iconImage, then the flag as an int) because a Parcel is read by position.
 */
package dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class CheckInSpot(
	val id: Long,
	val name: String,
	val distance: Int,
	val address: String,
	val iconImage: String,
	val isDoubleMilesSpot: Boolean

) : Parcelable {
	/**
	 * DistanceFormatter is called on each read, and nothing is cached.
	 */
	@Suppress("unused")
	val distanceText: String
		get() = DistanceFormatter.formatAmount(distance)

	@Suppress("unused")
	fun getLocalizedDistance(context: Context): String {
		return DistanceFormatter.getDistanceUnit(context, distance)
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<CheckInSpot> = CheckInSpotCreator()
	}

	class CheckInSpotCreator : Parcelable.Creator<CheckInSpot> {
		/**
		 * A null string in the parcel makes !! throw, and isDoubleMilesSpot is true for any
		 * nonzero int.
		 */
		override fun createFromParcel(parcel: Parcel): CheckInSpot {
			return CheckInSpot(
				parcel.readLong(),
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<CheckInSpot?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(name)
		out.writeInt(distance)
		out.writeString(address)
		out.writeString(iconImage)
		out.writeInt(if (isDoubleMilesSpot) 1 else 0)
	}
}
