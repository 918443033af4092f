/*
 * A parcelable question entry that also acts as a User, with its private generation string exposed
 * as name. equals, hashCode and toString are written by hand over the same seven fields, using
 * name where the constructor holds generation. In the parcel format, tags are written as a count
 * followed by each tag, and the timestamp goes through Java serialization.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

data class Question2(
        val preview: String,
        override val id: Long,
        val icon: String?,
        override val gender: GenderKey,
        private val generation: String,
        val tags: List<Tag>,
        val timestamp: ZonedDateTime
) : Parcelable, User {
    /**
     * User's name is backed by generation, not by a separate field.
     */
    override val name: String
        get() = generation

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares through name, which returns generation, so all seven constructor values take part
     * in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Question2) return false

        if (preview != other.preview) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        if (gender != other.gender) return false
        if (name != other.name) return false
        if (tags != other.tags) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash equally. A null icon contributes 0.
     */
    override fun hashCode(): Int {
        var result = preview.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + gender.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        // Labels the output "Question" and prints name under the generation key.
        return "Question(preview=$preview, id=$id, icon=$icon, gender=$gender, generation=$name, tags=$tags, timestamp=$timestamp)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(preview)
        out.writeLong(id)
        out.writeString(icon)
        // GenderKey writes itself here, and the creator reads it back with GenderKey.CREATOR at
        // the same position.
        gender.writeToParcel(out, flags)
        out.writeString(generation)
        // The size prefix tells the creator how many tags to read. An empty list writes 0 and no
        // tag data.
        out.writeInt(tags.size)
        tags.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeSerializable(timestamp)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Question2> = QuestionCreator()
        class QuestionCreator: Parcelable.Creator<Question2> {
            override fun createFromParcel(parcel: Parcel): Question2 = Question2(
                    preview = parcel.readString()!!,
                    id = parcel.readLong(),
                    icon = parcel.readString(),
                    gender = GenderKey.CREATOR.createFromParcel(parcel),
                    generation = parcel.readString()!!,
                    tags = 0.until(parcel.readInt()).map { Tag.CREATOR.createFromParcel(parcel) },
                    timestamp = parcel.readSerializable() as ZonedDateTime
            )
            override fun newArray(size: Int): Array<Question2?> = arrayOfNulls(size)
        }
    }
}
