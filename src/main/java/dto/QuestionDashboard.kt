package dto

import android.os.Parcel
import android.os.Parcelable

/**
 * A question with its answer, as listed in search results and the history; answer is null while
 * the question is unanswered.
 */
data class QuestionDashboard(
    val question: Question2,
    val answer: Answer?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The question is written inline, then a 1/0 flag and the answer when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        question.writeToParcel(out, flags)
        if (answer == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            answer.writeToParcel(out, flags)
        }
    }

    class QuestionDashboardCreator : Parcelable.Creator<QuestionDashboard> {
        override fun createFromParcel(parcel: Parcel): QuestionDashboard = QuestionDashboard(
            question = Question2.CREATOR.createFromParcel(parcel),
            answer = if (parcel.readInt() == 0) null else Answer.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<QuestionDashboard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionDashboard> = QuestionDashboardCreator()
    }
}
