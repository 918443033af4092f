/*
 * Parcels a consultant's id, name, optional speciality and icon URL, and gender. The four strings
 * go first in a fixed order, and then Gender writes and reads its own bytes. Gender's write and
 * read code must consume the same bytes, or anything read after it would be misaligned.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.Gender

data class FirstCallConsultationDetailMessageConsultant(
	val id: String,
	val name: String,
	val speciality: String?,
	val iconUrl: String?,
	val gender: Gender
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FirstCallConsultationDetailMessageConsultant> =
			FirstCallConsultationDetailMessageConsultantCreator()
	}

	class FirstCallConsultationDetailMessageConsultantCreator :
		Parcelable.Creator<FirstCallConsultationDetailMessageConsultant> {
		/**
		 * id and name must be non-null or !! throws, while speciality and iconUrl pass through as
		 * null.
		 */
		override fun createFromParcel(parcel: Parcel): FirstCallConsultationDetailMessageConsultant {
			return FirstCallConsultationDetailMessageConsultant(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				Gender.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<FirstCallConsultationDetailMessageConsultant?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		out.writeString(name)
		out.writeString(speciality)
		out.writeString(iconUrl)
		gender.writeToParcel(out, flags)
	}
}
