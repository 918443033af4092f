/*
 * Parcels one page of question history: a next-page flag, a counted list of QuestionDashboard
 * items, and then the last page number.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class QuestionsHistory(
	val haveNextPage: Boolean,
	val questions: List<QuestionDashboard>,
	val lastPageNo: Long
) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<QuestionsHistory> = QuestionsHistoryCreator()
	}

	class QuestionsHistoryCreator : Parcelable.Creator<QuestionsHistory> {
		override fun createFromParcel(parcel: Parcel): QuestionsHistory {
			// Reads mirror writeToParcel exactly: the flag int, the count, that many dashboards,
			// then lastPageNo as a long. Any nonzero flag reads as true.
			val haveNextPage = parcel.readInt() != 0
			val count = parcel.readInt()
			val questions = ArrayList<QuestionDashboard>(count)
			for (i in 0 until count) {
				questions.add(QuestionDashboard.CREATOR.createFromParcel(parcel))
			}
			val lastPageNo = parcel.readLong()
			return QuestionsHistory(haveNextPage, questions, lastPageNo)
		}

		override fun newArray(size: Int): Array<QuestionsHistory?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (haveNextPage) 1 else 0)
		out.writeInt(questions.size)
		for (question in questions) {
			question.writeToParcel(out, flags)
		}
		// lastPageNo follows the variable-length list, so it is found only if every dashboard
		// reads back exactly its own bytes.
		out.writeLong(lastPageNo)
	}
}
