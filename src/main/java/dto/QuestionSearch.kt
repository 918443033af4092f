/*
 * Holds one page of question search results and flattens it into a Parcel: the query, the total
 * count, whether more pages follow, the questions and the last page number. The question list is
 * stored as a count followed by each QuestionDashboard written inline. The creator reads these
 * back in the same order through QuestionDashboard.CREATOR.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class QuestionSearch(
    val query: String?,
    val resultCount: Long,
    private val haveNextPage: Boolean,
    val questions: List<QuestionDashboard>,
    val lastPageNo: Long
): Parcelable, CampaignItem {
    /**
     * Exposes the private haveNextPage flag through a function.
     */
    fun hasNextPage(): Boolean = this.haveNextPage

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.query)
        out.writeLong(this.resultCount)
        out.writeInt(if (this.haveNextPage) 1 else 0)
        // Writing the size first tells the reader how many inline entries follow; an empty list
        // writes 0 and nothing else.
        out.writeInt(this.questions.size)
        questions.forEach { it.writeToParcel(out, flags) }
        out.writeLong(this.lastPageNo)
    }

    class QuestionSearchCreator: Parcelable.Creator<QuestionSearch> {
        /**
         * lastPageNo is read last, inside the constructor call, after the loop has consumed every
         * question entry.
         */
        override fun createFromParcel(parcel: Parcel): QuestionSearch {
            val query = parcel.readString()
            val resultCount = parcel.readLong()
            val hasNextPage = parcel.readInt() != 0
            val size = parcel.readInt()
            val questions = ArrayList<QuestionDashboard>(size)
            repeat(size) {
                questions.add(QuestionDashboard.CREATOR.createFromParcel(parcel))
            }

            return QuestionSearch(
                query = query,
                resultCount = resultCount,
                haveNextPage = hasNextPage,
                questions = questions,
                lastPageNo = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<QuestionSearch?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionSearch> = QuestionSearchCreator()
    }
}
