/*
 * Parcels a review's consultant name, score and comment in that order, and the creator reads them
 * back in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class FirstCallConsultationDetailMessageReview(
	val consultantName: String,
	val score: Int,
	val comment: String

) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<FirstCallConsultationDetailMessageReview> =
			FirstCallConsultationDetailMessageReviewCreator()
	}

	class FirstCallConsultationDetailMessageReviewCreator :
		Parcelable.Creator<FirstCallConsultationDetailMessageReview> {
		override fun createFromParcel(parcel: Parcel): FirstCallConsultationDetailMessageReview {
			// Both strings are required, since !! throws on null, and score is taken as read with
			// no range check.
			return FirstCallConsultationDetailMessageReview(
				parcel.readString()!!,
				parcel.readInt(),
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<FirstCallConsultationDetailMessageReview?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Reordering these writes without changing the creator would shift every read.
		out.writeString(consultantName)
		out.writeInt(score)
		out.writeString(comment)
	}
}
