/*
 * Carries one answer record: the doctor's icon, gender, name and specialities, plus tags, review
 * state, a timestamp and preview text. It can be passed between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the nested AnswerCreator,
 * exposed as CREATOR, reads them back in that same order, so the two must change together. The
 * class also meets the Doctor contract by mapping nameParts and displayName onto the doctor
 * fields, and it defines equals and hashCode by hand.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

data class Answer(
    override val id: Long,
    val doctorIcon: String?,
    val doctorGender: GenderKey,
    val doctorDisplayName: String,
    val doctorSpecialities: List<String>,
    val tags: List<Tag>,
    val reviewable: Boolean,
    val review: AnswerReview?,
    val timestamp: ZonedDateTime,
    val preview: String,
) : Parcelable, Doctor {

    /**
     * Doctor consumers see the speciality list as the name parts.
     */
    override val nameParts: List<String>
        get() = doctorSpecialities

    override val displayName: String
        get() = doctorDisplayName

    override fun describeContents() = 0

    /**
     * Comparing displayName and nameParts is the same as comparing doctorDisplayName and
     * doctorSpecialities, since those getters return them, so all ten constructor properties are
     * compared; hashCode folds in the same set, keeping equal answers at equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Answer) return false
        if (id != other.id) return false
        if (doctorIcon != other.doctorIcon) return false
        if (doctorGender != other.doctorGender) return false
        if (displayName != other.displayName) return false
        if (nameParts != other.nameParts) return false
        if (tags != other.tags) return false
        if (reviewable != other.reviewable) return false
        if (review != other.review) return false
        if (timestamp != other.timestamp) return false
        if (preview != other.preview) return false

        return true
    }

    /**
     * A null icon or review contributes 0, and reviewable contributes 1 or 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (doctorIcon?.hashCode() ?: 0)
        result = 31 * result + doctorGender.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + nameParts.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (if (reviewable) 1 else 0)
        result = 31 * result + (review?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }

    /**
     * The order of writes is the wire format: each write needs a matching read at the same
     * position in createFromParcel, or every later field is read from the wrong bytes.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(doctorIcon)
        doctorGender.writeToParcel(out, flags)
        out.writeString(doctorDisplayName)
        out.writeStringList(doctorSpecialities)
        // The tag count goes first so the reader knows how many Tag records follow; an empty list
        // writes only 0.
        out.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(if (reviewable) 1 else 0)
        // A 1 or 0 presence flag precedes the review, so the reader reads an AnswerReview only
        // after seeing 1.
        review?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)

        out.writeSerializable(timestamp)
        out.writeString(preview)
    }

    class AnswerCreator : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            val answerId = parcel.readLong()
            val doctorIcon = parcel.readString()
            val doctorGender = GenderKey.CREATOR.createFromParcel(parcel)
            // These non-null assertions throw NullPointerException if the parcel holds null here;
            // writeToParcel writes non-null values at these positions because the fields are
            // non-null.
            val doctorDisplayName = parcel.readString()!!
            val doctorSpecialities = parcel.createStringArrayList()!!
            val tagsSize = parcel.readInt()
            val tags = mutableListOf<Tag>()
            repeat(tagsSize) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            val reviewable = parcel.readInt() != 0
            val review = if (parcel.readInt() == 0) null else AnswerReview.CREATOR.createFromParcel(parcel)
            val timeStamp = parcel.readSerializable() as ZonedDateTime
            val preview = parcel.readString()!!
            return Answer(
                    id = answerId,
                    doctorIcon = doctorIcon,
                    doctorGender = doctorGender,
                    doctorDisplayName = doctorDisplayName,
                    doctorSpecialities = doctorSpecialities,
                    tags = tags,
                    reviewable = reviewable,
                    review = review,
                    timestamp = timeStamp,
                    preview = preview,
            )
        }

        override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Answer> = AnswerCreator()
    }
}
