/*
 * Represents a user's answer to a survey task. It is either a quiz answer with one selected option
 * and its correctness, or a questionnaire answer with several selected options. Both variants
 * write the survey type by enum name first, then their own fields. Their creators rebuild the type
 * with valueOf before reading the rest in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.SurveyType

sealed class TaskAnswer : Parcelable {

    class QuizAnswer(
        val taskType: SurveyType,
        val selectedOptionId: Long,
        val correct: Boolean,
    ) : TaskAnswer() {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuizAnswer) return false

            if (taskType != other.taskType) return false
            if (selectedOptionId != other.selectedOptionId) return false
            if (correct != other.correct) return false

            return true
        }

        override fun hashCode(): Int {
            var result = taskType.hashCode()
            result = 31 * result + selectedOptionId.hashCode()
            result = 31 * result + (if (correct) 1 else 0)
            return result
        }

        override fun toString(): String = "Quiz(taskType=$taskType, selectedOptionId=$selectedOptionId, correct=$correct)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Storing the enum by name keeps the parcel independent of constant order, but valueOf
            // throws if the parcel holds a name that no SurveyType constant has.
            parcel.writeString(taskType.name)
            parcel.writeLong(selectedOptionId)
            // correct is encoded as 1 or 0 and read back as true for any non-zero int.
            parcel.writeInt(if (correct) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = QuizAnswerCreator()
        }

        class QuizAnswerCreator : Parcelable.Creator<QuizAnswer> {

            override fun createFromParcel(parcel: Parcel): QuizAnswer =
                QuizAnswer(
                    taskType = SurveyType.valueOf(parcel.readString()!!),
                    selectedOptionId = parcel.readLong(),
                    correct = parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<QuizAnswer?> = arrayOfNulls(size)
        }
    }

    class EnqueteAnswer(
        val taskType: SurveyType,
        val selectedOptionIds: List<Long>,
    ) : TaskAnswer() {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EnqueteAnswer) return false

            if (taskType != other.taskType) return false
            // List equality compares element by element in order, so the same ids in another order
            // are unequal.
            if (selectedOptionIds != other.selectedOptionIds) return false

            return true
        }

        override fun hashCode(): Int {
            var result = taskType.hashCode()
            result = 31 * result + selectedOptionIds.hashCode()
            return result
        }

        override fun toString(): String = "Enquete(taskType=$taskType, selectedOptionIds=$selectedOptionIds)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(taskType.name)
            // Writes the count before the ids so the reader knows how many longs follow; for [3,
            // 7] the parcel holds 2, 3, 7.
            parcel.writeInt(selectedOptionIds.size)
            selectedOptionIds.forEach {
                parcel.writeLong(it)
            }
        }

        companion object {

            @JvmField
            val CREATOR = EnqueteAnswerCreator()
        }

        class EnqueteAnswerCreator : Parcelable.Creator<EnqueteAnswer> {

            override fun createFromParcel(parcel: Parcel): EnqueteAnswer =
                EnqueteAnswer(
                    taskType = SurveyType.valueOf(parcel.readString()!!),
                    selectedOptionIds = List(parcel.readInt()) {
                        parcel.readLong()
                    },
                )

            override fun newArray(size: Int): Array<EnqueteAnswer?> = arrayOfNulls(size)
        }
    }
}
