/*
 * Pairs a DetailQuestion with its DetailAnswer as a CampaignItem and parcels it by calling each
 * part's own parcel code in turn.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class DetailQuestionAnswer(val question: DetailQuestion, val answer: DetailAnswer) : Parcelable, CampaignItem {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The question is written before the answer, and createFromParcel calls the two creators in
     * that same order on one parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        question.writeToParcel(parcel, flags)
        answer.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<DetailQuestionAnswer> {

        override fun createFromParcel(parcel: Parcel): DetailQuestionAnswer {
            return DetailQuestionAnswer(
                DetailQuestion.CREATOR.createFromParcel(parcel),
                DetailAnswer.CREATOR.createFromParcel(parcel)
            )

        }

        override fun newArray(size: Int): Array<DetailQuestionAnswer?> {
            return arrayOfNulls(size)
        }
    }

}
