/*
 * Holds a question that is shown as a user entry and makes it Parcelable. writeToParcel and the
 * private Parcel constructor must handle the fields in exactly the same order (id, icon, gender,
 * generation, tags, timestamp, content), because the parcel carries no field names.
 */
package dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.model.GenderKey
import org.threeten.bp.ZonedDateTime

data class DetailQuestion(
    override val id: Long,
    val icon: String?,
    override val gender: GenderKey,
    val generation: String,
    val tags: List<Tag>,
    val timestamp: ZonedDateTime,
    val content: String
) : Parcelable,
    User {

    /**
     * The User name comes from generation, so anywhere a User name is shown, this entry displays
     * its generation text.
     */
    override val name: String
        get() = generation

    override fun toDisplayString(context: Context): String {
        return super.toDisplayString(context)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(icon)
        gender.writeToParcel(dest, flags)
        dest.writeString(generation)

        // Tags are stored as a size followed by each tag, so two tags write 2 and then both tags;
        // the reader loops that many times.
        dest.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(dest, flags)
        }

        // The timestamp goes through Java serialization and is cast back to ZonedDateTime when read.
        dest.writeSerializable(timestamp)
        dest.writeString(content)
    }

    /**
     * Only icon may be null among the strings; the others are asserted with !!, so a null read
     * there throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        GenderKey.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        mutableListOf<Tag>().also {
            val size = parcel.readInt()
            for (i in 0 until size) {
                it.add(Tag.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readSerializable()!! as ZonedDateTime,
        parcel.readString()!!
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailQuestion> =
            object : Parcelable.Creator<DetailQuestion> {
                override fun createFromParcel(parcel: Parcel): DetailQuestion {
                    return DetailQuestion(parcel)
                }

                override fun newArray(size: Int): Array<DetailQuestion?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
