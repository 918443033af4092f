/*
 * Pairs a question with its list of answers and moves them through a Parcel. It writes the
 * question's own fields, then an answer count, then each answer back to back, and
 * QuestionDetailCreator reads them in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class QuestionDetail(
    val question: DetailQuestion,
    val answers: List<DetailAnswer>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuestionDetail) return false

        if (question != other.question) return false
        if (answers != other.answers) return false

        return true
    }

    /**
     * For this two-field class the hash is 31 * question.hashCode() + answers.hashCode(). The list
     * hash depends on answer order, as equals does.
     */
    override fun hashCode(): Int {
        var result = question.hashCode()
        result = 31 * result + answers.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuestionDetail(question=$question, answers=$answers)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            question.writeToParcel(out, flags)
            writeInt(answers.size)
            answers.forEach { it.writeToParcel(out, flags) }
        }
    }

    class QuestionDetailCreator : Parcelable.Creator<QuestionDetail> {
        override fun createFromParcel(parcel: Parcel): QuestionDetail {
            val question = DetailQuestion.CREATOR.createFromParcel(parcel)
            val answerCount = parcel.readInt()
            val answers = ArrayList<DetailAnswer>(answerCount).let {
                // The loop reads exactly answerCount answers; 1..0 is empty, so a count of 0
                // yields an empty list.
                for (i in 1..answerCount) {
                    it.add(DetailAnswer.CREATOR.createFromParcel(parcel))
                }
                it
            }
            return QuestionDetail(question, answers)
        }

        override fun newArray(size: Int): Array<QuestionDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = QuestionDetailCreator()
    }
}
