/*
 * Carries one consultation history entry between screens as a Parcelable. writeToParcel writes the
 * fields in a fixed order and FirstCallConsultationCreator reads them back in that same order, so
 * adding or moving a field means changing both together. The enums travel by name and come back
 * through valueOf; the timestamp goes as a Serializable and the category as a nested Parcelable.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.ExpertType
import app.model.QuestionStatus
import org.threeten.bp.ZonedDateTime

/**
 * One entry of the consultation history list.
 */
data class FirstCallConsultation(
    val id: String,
    val timestamp: ZonedDateTime,
    val unread: Boolean,
    val replyCount: Int,
    val status: QuestionStatus,
    val consultantType: ExpertType,
    val category: ConsultationCategory,
    val contentPreview: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match FirstCallConsultationCreator's read order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeSerializable(timestamp)
        // The flag goes as 1 or 0, and the reader treats any non-zero int as true.
        out.writeInt(if (unread) 1 else 0)
        out.writeInt(replyCount)
        // Sent by name, so a name the reading side's enum lacks makes valueOf throw
        // IllegalArgumentException.
        out.writeString(status.name)
        out.writeString(consultantType.name)
        out.writeParcelable(category, flags)
        out.writeString(contentPreview)
    }

    class FirstCallConsultationCreator : Parcelable.Creator<FirstCallConsultation> {
        /**
         * Each !! relies on the writing side having non-null properties; the class loader lets
         * readParcelable find the ConsultationCategory subclass that was written.
         */
        override fun createFromParcel(parcel: Parcel): FirstCallConsultation = FirstCallConsultation(
            id = parcel.readString()!!,
            timestamp = parcel.readSerializable() as ZonedDateTime,
            unread = parcel.readInt() != 0,
            replyCount = parcel.readInt(),
            status = QuestionStatus.valueOf(parcel.readString()!!),
            consultantType = ExpertType.valueOf(parcel.readString()!!),
            category = parcel.readParcelable<ConsultationCategory>(FirstCallConsultation::class.java.classLoader)!!,
            contentPreview = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<FirstCallConsultation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstCallConsultation> = FirstCallConsultationCreator()
    }
}
