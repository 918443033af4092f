/*
 * Models chat entries as a sealed pair, one for the user's own messages and one for a
 * consultant's, both parcelable and usable as campaign items. Each subclass writes its fields in a
 * fixed order, and its nested creator reads them back in exactly that order. An int marker comes
 * before the optional review, and booleans travel as ints. consultantId gives every entry a
 * non-null identifier, falling back to a fixed string when none is known.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import java.io.File

sealed class ChatMessage : Parcelable, CampaignItem {

    abstract val message: FirstCallConsultationDetailMessage
    abstract val review: FirstCallConsultationDetailMessageReview?
    abstract val chosenConsultantId: String?
    abstract val consultantId: String

    companion object {}

    data class MeMessage(
        val category: ConsultationCategory,
        override val message: FirstCallConsultationDetailMessage,
        override val review: FirstCallConsultationDetailMessageReview?,
        override val chosenConsultantId: String?,
        val chosenConsultantName: String?,
    ) : ChatMessage() {

        /**
         * Falls back to a fixed placeholder when no consultant was chosen, so consultantId is
         * never null; for example, a null chosenConsultantId yields the placeholder string.
         */
        override val consultantId: String
            get() = chosenConsultantId ?: "NotingConsultantIdFromMe"

        override fun describeContents(): Int = 0

        /**
         * Labels the entry "Me" rather than with the class name that the generated data class
         * toString would print.
         */
        override fun toString(): String =
            "Me(category=$category, message=$message, review=$review, chosenConsultantId=$chosenConsultantId, " +
                "chosenConsultantName=$chosenConsultantName)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(category, flags)
                message.writeToParcel(parcel, flags)
                // Writes 1 and then the review, or 0 alone. createFromParcel reads this marker
                // before deciding whether to read any review bytes.
                if (review == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    review.writeToParcel(parcel, flags)
                }
                writeString(chosenConsultantId)
                writeString(chosenConsultantName)
            }
        }

        companion object {

            @JvmField
            val CREATOR = MeMessageCreator()
        }

        class MeMessageCreator : Parcelable.Creator<MeMessage> {

            /**
             * Reads back in the order writeToParcel wrote. Reordering either side shifts every
             * later field and corrupts the result.
             */
            override fun createFromParcel(parcel: Parcel): MeMessage =
                MeMessage(
                    category = parcel.readParcelable<ConsultationCategory>(MeMessage::class.java.classLoader)!!,
                    message = FirstCallConsultationDetailMessage.CREATOR.createFromParcel(parcel),
                    review = if (parcel.readInt() != 0) FirstCallConsultationDetailMessageReview.CREATOR.createFromParcel(parcel) else null,
                    chosenConsultantId = parcel.readString(),
                    chosenConsultantName = parcel.readString(),
                )

            override fun newArray(size: Int): Array<MeMessage?> = arrayOfNulls(size)
        }
    }

    /**
     * A consultant's entry that also holds reply state: whether a reply is possible, the remaining
     * reply count, the expanded flag, and draft input with an optional attached image.
     */
    data class ConsultantMessage(
        val category: ConsultationCategory,
        override val message: FirstCallConsultationDetailMessage,
        override val review: FirstCallConsultationDetailMessageReview?,
        override val chosenConsultantId: String?,
        val replyAvailable: Boolean,
        val replyAvailableCount: Int,
        val expanded: Boolean,
        val inputContent: String?,
        val attachedImageFile: File?,
    ) : ChatMessage() {

        /**
         * Takes the id from the message's consultant, falling back to a placeholder whenever
         * message.consultant?.id yields null.
         */
        override val consultantId: String
            get() = message.consultant?.id ?: "NotingConsultantIdFromConsultant"

        override fun describeContents(): Int = 0

        override fun toString(): String =
            "Consultant(category=$category, message=$message, review=$review, chosenConsultantId=$chosenConsultantId, " +
                "replyAvailable=$replyAvailable, replyAvailableCount=$replyAvailableCount, expanded=$expanded, " +
                "inputContent=$inputContent, attachedImageFile=$attachedImageFile)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(category, flags)
                message.writeToParcel(parcel, flags)
                if (review == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    review.writeToParcel(parcel, flags)
                }
                writeString(chosenConsultantId)
                // Booleans are written as 1 for true and 0 for false. The creator maps any
                // non-zero value back to true.
                writeInt(if (replyAvailable) 1 else 0)
                writeInt(replyAvailableCount)
                writeInt(if (expanded) 1 else 0)
                writeString(inputContent)
                // The file goes through Java serialization, which accepts null, and is read back
                // with a nullable cast.
                writeSerializable(attachedImageFile)
            }
        }

        companion object {

            @JvmField
            val CREATOR = ConsultantMessageCreator()
        }

        class ConsultantMessageCreator : Parcelable.Creator<ConsultantMessage> {

            override fun createFromParcel(parcel: Parcel): ConsultantMessage =
                ConsultantMessage(
                    category = parcel.readParcelable<ConsultationCategory>(ConsultantMessage::class.java.classLoader)!!,
                    message = FirstCallConsultationDetailMessage.CREATOR.createFromParcel(parcel),
                    review = if (parcel.readInt() != 0) FirstCallConsultationDetailMessageReview.CREATOR.createFromParcel(parcel) else null,
                    chosenConsultantId = parcel.readString(),
                    replyAvailable = parcel.readInt() != 0,
                    replyAvailableCount = parcel.readInt(),
                    expanded = parcel.readInt() != 0,
                    inputContent = parcel.readString(),
                    attachedImageFile = parcel.readSerializable() as File?,
                )

            override fun newArray(size: Int): Array<ConsultantMessage?> = arrayOfNulls(size)
        }
    }
}
