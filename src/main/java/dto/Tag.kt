/*
 * A named tag with a string id, parcelled as two strings in name-then-id order and read back in
 * that same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class Tag(
    val name: String,
    val id: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<Tag> {
        /**
         * Both reads use !!, so a parcel holding null for either string throws on read.
         */
        override fun createFromParcel(parcel: Parcel) = Tag(
            name = parcel.readString()!!,
            id = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
    }
}
