/*
 * Holds a first-call consultation: the consultant type, its category, the list of messages, the
 * chosen consultant id and an optional review; it is both Parcelable and a CampaignItem.
 * writeToParcel lays the fields out as an enum name, a category written with writeParcelable, a
 * count-prefixed run of messages, a nullable string and a review marked by a 1/0 int.
 * FirstCallConsultationDetailCreator reads them back in that same order. equals and hashCode
 * include the private consultantType as well as the public fields.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.ExpertType

class FirstCallConsultationDetail(
    private val consultantType: ExpertType,
    val category: ConsultationCategory,
    val messages: List<FirstCallConsultationDetailMessage>,
    val chosenConsultantId: String?,
    val review: FirstCallConsultationDetailMessageReview?,
) : Parcelable,
    CampaignItem {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstCallConsultationDetail) return false

        if (consultantType != other.consultantType) return false
        if (category != other.category) return false
        if (messages != other.messages) return false
        if (chosenConsultantId != other.chosenConsultantId) return false
        if (review != other.review) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consultantType.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + messages.hashCode()
        result = 31 * result + (chosenConsultantId?.hashCode() ?: 0)
        result = 31 * result + (review?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirstCallConsultationDetail(consultantType=$consultantType, category=$category, messages=$messages, chosenConsultantId=$chosenConsultantId, review=$review)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The enum travels by its name and is restored with ExpertType.valueOf, which throws
            // IllegalArgumentException if the name matches no constant.
            writeString(consultantType.name)
            writeParcelable(category, flags)
            // The count comes before the messages, which are written back to back with no
            // separators, so the reader depends on it to know where the run ends.
            writeInt(messages.size)
            messages.forEach { it.writeToParcel(out, flags) }
            writeString(chosenConsultantId)
            review?.let {
                writeInt(1)
                it.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    class FirstCallConsultationDetailCreator : Parcelable.Creator<FirstCallConsultationDetail> {
        override fun createFromParcel(parcel: Parcel): FirstCallConsultationDetail {
            val consultantType = ExpertType.valueOf(parcel.readString()!!)
            // readParcelable needs a class loader to resolve the class name that writeParcelable
            // recorded, and the !! turns a null category into a NullPointerException.
            val category = parcel.readParcelable<ConsultationCategory>(FirstCallConsultationDetail::class.java.classLoader)!!
            val messageCount = parcel.readInt()
            val messages = ArrayList<FirstCallConsultationDetailMessage>(messageCount).let {
                // For a count of 0 the range 1..0 is empty and the list stays empty; for a count
                // of 3 it reads three messages in the order they were written.
                for (i in 1..messageCount) {
                    val message = FirstCallConsultationDetailMessage.CREATOR.createFromParcel(parcel)
                    it.add(message)
                }
                it
            }
            val chosenConsultantId = parcel.readString()
            val review = if (parcel.readInt() == 0) {
                null
            } else {
                FirstCallConsultationDetailMessageReview.CREATOR.createFromParcel(parcel)
            }

            return FirstCallConsultationDetail(
                consultantType,
                category,
                messages,
                chosenConsultantId,
                review
            )
        }

        override fun newArray(size: Int): Array<FirstCallConsultationDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = FirstCallConsultationDetailCreator()
    }
}
