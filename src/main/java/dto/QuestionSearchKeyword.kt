/*
 * Parcels one suggested search word as a single string; the creator reads it back and requires it
 * to be non-null.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One suggested search word.
 */
data class QuestionSearchKeyword(
    val keyword: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyword)
    }

    class QuestionSearchKeywordCreator : Parcelable.Creator<QuestionSearchKeyword> {
        /**
         * The !! turns a null string read from the parcel into a NullPointerException instead of a
         * keyword object.
         */
        override fun createFromParcel(parcel: Parcel): QuestionSearchKeyword =
            QuestionSearchKeyword(parcel.readString()!!)

        override fun newArray(size: Int): Array<QuestionSearchKeyword?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionSearchKeyword> = QuestionSearchKeywordCreator()
    }
}
