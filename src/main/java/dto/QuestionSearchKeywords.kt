/*
 * Parcels a list of search keywords as a length prefix followed by each keyword's own parcel data,
 * and also serves as a CampaignItem.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class QuestionSearchKeywords(
	val keywords: List<QuestionSearchKeyword>

) : Parcelable, CampaignItem {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<QuestionSearchKeywords> = QuestionSearchKeywordsCreator()
	}

	class QuestionSearchKeywordsCreator : Parcelable.Creator<QuestionSearchKeywords> {
		override fun createFromParcel(parcel: Parcel): QuestionSearchKeywords {
			// The count must come before the items. An empty list writes only 0 and reads back as
			// an empty list.
			val keywordsCount = parcel.readInt()
			val keywords = ArrayList<QuestionSearchKeyword>(keywordsCount)
			for (i in 0 until keywordsCount) {
				keywords.add(QuestionSearchKeyword.CREATOR.createFromParcel(parcel))
			}

			return QuestionSearchKeywords(keywords)
		}

		override fun newArray(size: Int): Array<QuestionSearchKeywords?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each item writes itself, so QuestionSearchKeyword's reader must consume exactly what it
		// writes.
		out.writeInt(keywords.size)
		for (item in keywords) {
			item.writeToParcel(out, flags)
		}
	}
}
