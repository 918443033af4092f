/*
 * Carries one doctor's answer for a detail view and lets it pass through a Parcel. A Parcel stores
 * no field names, so writeToParcel and CREATOR.createFromParcel must visit the fields in exactly
 * the same order. Lists go in as a count followed by their items, and the nullable review goes in
 * as a 1/0 marker before its body. The class also serves as a Doctor, which reads its specialities
 * and display name.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

data class DetailAnswer(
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
    val content: String?,
) : Parcelable, Doctor {

    override val nameParts: List<String>
        get() = doctorSpecialities

    override val displayName: String
        get() = doctorDisplayName

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(doctorIcon)
        doctorGender.writeToParcel(out, flags)
        out.writeString(doctorDisplayName)
        out.writeStringList(doctorSpecialities)
        // The size goes first so the reader can rebuild the list with List(size). For example, two
        // tags are written as 2 followed by each tag's own fields.
        out.writeInt(tags.size)
        tags.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (reviewable) 1 else 0)
        // A lone 0 means there is no review. The reader checks this marker before it tries to read
        // a review body.
        if (review != null) {
            out.writeInt(1)
            review.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
        // The ZonedDateTime goes through Java serialization and is cast back to ZonedDateTime on
        // read.
        out.writeSerializable(timestamp)
        out.writeString(preview)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<DetailAnswer> {
        /**
         * Reads everything back in write order. Each !! read throws a NullPointerException if the
         * parcel holds null where this class needs a non-null string.
         */
        override fun createFromParcel(parcel: Parcel) = DetailAnswer(
            id = parcel.readLong(),
            doctorIcon = parcel.readString(),
            doctorGender = GenderKey.CREATOR.createFromParcel(parcel),
            doctorDisplayName = parcel.readString()!!,
            doctorSpecialities = parcel.createStringArrayList()!!,
            tags = List(parcel.readInt()) { Tag.CREATOR.createFromParcel(parcel) },
            reviewable = parcel.readInt() != 0,
            review = if (parcel.readInt() != 0) AnswerReview.CREATOR.createFromParcel(parcel) else null,
            timestamp = parcel.readSerializable() as ZonedDateTime,
            preview = parcel.readString()!!,
            content = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<DetailAnswer>(size)
    }
}
