/*
 * Moves a map pin's name, coordinates and optional image through a Parcel, writing and reading
 * them in the same order: name, latitude, longitude, pinImage.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CheckInSpotPin(
	val name: String,
	val latitude: Double,
	val longitude: Double,
	val pinImage: String?

) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<CheckInSpotPin> = CheckInSpotPinCreator()
	}

	class CheckInSpotPinCreator : Parcelable.Creator<CheckInSpotPin> {
		/**
		 * Only pinImage may come back null here, and a null name makes !! throw.
		 */
		override fun createFromParcel(parcel: Parcel): CheckInSpotPin {
			return CheckInSpotPin(
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CheckInSpotPin?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(name)
		out.writeDouble(latitude)
		out.writeDouble(longitude)
		out.writeString(pinImage)
	}
}
