/*
 * Carries a score and an optional comment as a CampaignItem; equals and hashCode compare both
 * fields, and the Parcel support writes and reads them in one fixed order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class AnswerReview(
	val score: Int,
	val comment: String?,
) : Parcelable, CampaignItem {
	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AnswerReview) return false

		if (score != other.score) return false
		if (comment != other.comment) return false

		return true
	}

	override fun hashCode(): Int {
		var result = score
		result = 31 * result + (comment?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "AnswerReview(score=$score, comment=$comment)"
	}

	/**
	 * Score comes before comment here and in createFromParcel, so the two must change together; a
	 * null comment passes through writeString and readString as null.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(score)
		out.writeString(comment)
	}

	companion object CREATOR : Parcelable.Creator<AnswerReview> {
		override fun createFromParcel(source: Parcel): AnswerReview {
			return AnswerReview(
				score = source.readInt(),
				comment = source.readString(),
			)
		}

		override fun newArray(size: Int): Array<AnswerReview?> {
			return arrayOfNulls(size)
		}
	}
}
