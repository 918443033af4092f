/*
 * Describes a selectable mission option by id and description. As a data class it gets equals,
 * hashCode, toString and copy from all three properties, and selected defaults to false.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class MissionOption(
    val id: Long,
    val description: String,
    val selected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeLong(id)
        out.writeString(description)
        // Stored as 1 or 0 after id and description, and read back with readInt() != 0.
        out.writeInt(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MissionOption> {
        override fun createFromParcel(source: Parcel): MissionOption {
            return MissionOption(
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MissionOption?> {
            return arrayOfNulls(size)
        }
    }
}
