/*
 * Parcels one consultation message, writing the id, text, optional image URL and timestamp, then
 * the optional consultant behind a presence flag. FirstCallConsultationDetailMessageCreator reads
 * in the same order and, on a non-zero flag, hands the rest of the parcel to the consultant's own
 * CREATOR.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

/**
 * One message of a consultation; consultant is null for the user's own messages.
 */
data class FirstCallConsultationDetailMessage(
    val id: String,
    val content: String,
    val attachedImageUrl: String?,
    val timestamp: ZonedDateTime,
    val consultant: FirstCallConsultationDetailMessageConsultant?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written inline with no class name; the consultant follows a 1/0 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(content)
        // writeString accepts null and readString gives it back, so the optional URL needs no flag
        // of its own.
        out.writeString(attachedImageUrl)
        out.writeSerializable(timestamp)
        if (consultant == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The consultant's fields follow inline with no class name, so the reader has to use
            // its CREATOR directly rather than readParcelable.
            consultant.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirstCallConsultationDetailMessage> =
            FirstCallConsultationDetailMessageCreator()
    }

    class FirstCallConsultationDetailMessageCreator : Parcelable.Creator<FirstCallConsultationDetailMessage> {
        /**
         * Example: for a user's own message the consultant is null, so the parcel holds 0 after
         * the timestamp and reading stops there.
         */
        override fun createFromParcel(parcel: Parcel): FirstCallConsultationDetailMessage =
            FirstCallConsultationDetailMessage(
                id = parcel.readString()!!,
                content = parcel.readString()!!,
                attachedImageUrl = parcel.readString(),
                timestamp = parcel.readSerializable() as ZonedDateTime,
                consultant = if (parcel.readInt() == 0) null
                    else FirstCallConsultationDetailMessageConsultant.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<FirstCallConsultationDetailMessage?> = arrayOfNulls(size)
    }
}
