/*
 * Question models two kinds of mission question and lets each pass through an Android Parcel: a
 * quiz with one correct option, and a survey whose number of selections is bounded by a comparison
 * operator. Both share the options list. Each subclass writes its fields in a fixed order, and its
 * CREATOR reads them back in that same order, so writeToParcel and createFromParcel must always be
 * changed together. The parcel holds no marker of which subclass wrote it, so the reader must
 * already know which CREATOR to use.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.ComparisonOperator
import app.model.SurveyType

sealed class Question : Parcelable {
    /**
     * 選択肢
     */
    abstract val options: List<MissionOption>
    
    /**
     * クイズ
     */
    data class Quiz(
            /** タスク種別 */
            val taskType: SurveyType,
            /** 選択肢 */
            override val options: List<MissionOption>,
            /** 正解の選択肢のID */
            val answerId: Long,
    ) : Question() {
        override fun describeContents(): Int {
            return 0
        }

        // The layout is the enum name as a string, then the option count, then each option's own
        // fields inline, then answerId; options are written without a type tag, so they can only
        // be read back as MissionOption.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(taskType.name)
            out.writeInt(options.size)
            options.forEach { it.writeToParcel(out, flags) }
            out.writeLong(answerId)
        }

        companion object CREATOR : Parcelable.Creator<Quiz> {
            override fun createFromParcel(parcel: Parcel): Quiz {
                // valueOf throws IllegalArgumentException if the stored name no longer matches a
                // SurveyType constant, and !! throws if a null string was read.
                val taskType = SurveyType.valueOf(parcel.readString()!!)
                val optionsSize = parcel.readInt()
                // The count written before the options decides how many MissionOption records are
                // read; for example, a count of 3 reads exactly three, which leaves answerId as
                // the next value in the parcel.
                val options = ArrayList<MissionOption>(optionsSize).apply {
                    repeat(optionsSize) {
                        add(MissionOption.CREATOR.createFromParcel(parcel))
                    }
                }
                val answerId = parcel.readLong()

                return Quiz(taskType, options, answerId)
            }

            override fun newArray(size: Int): Array<Quiz?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * アンケートタスク
     */
    data class Enquete(
            /** タスク種別 */
            val taskType: SurveyType,
            /** 選択肢 */
            override val options: List<MissionOption>,
            /** 選択数 */
            val selectionCount: Int,
            /** 選択数指定方法 */
            val selectionCountOperator: ComparisonOperator,
    ) : Question() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This uses the same prefix as Quiz but ends with selectionCount and the operator's enum
         * name instead of an answer ID.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(taskType.name)
            out.writeInt(options.size)
            options.forEach { it.writeToParcel(out, flags) }
            out.writeInt(selectionCount)
            out.writeString(selectionCountOperator.name)
        }

        companion object CREATOR : Parcelable.Creator<Enquete> {
            override fun createFromParcel(parcel: Parcel): Enquete {
                val taskType = SurveyType.valueOf(parcel.readString()!!)
                val optionsSize = parcel.readInt()
                val options = ArrayList<MissionOption>(optionsSize).apply {
                    repeat(optionsSize) {
                        add(MissionOption.CREATOR.createFromParcel(parcel))
                    }
                }
                val selectionCount = parcel.readInt()
                // This is read after selectionCount to mirror the write order; renaming a
                // ComparisonOperator constant makes parcels written before the rename fail here.
                val selectionCountOperator = ComparisonOperator.valueOf(parcel.readString()!!)

                return Enquete(taskType, options, selectionCount, selectionCountOperator)
            }

            override fun newArray(size: Int): Array<Enquete?> {
                return arrayOfNulls(size)
            }
        }
    }
}
