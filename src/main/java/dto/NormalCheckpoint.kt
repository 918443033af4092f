/*
 * Describes an ordinary checkpoint entry in a campaign, identified by its position, background
 * colour and name, and parcelable for passing between components. Equality and hashing use all
 * three fields. The parcel carries them in the order position, colour, name, which the creator
 * reads back in the same order.
 */
package dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import go.StringResources

class NormalCheckpoint(
    override val position: Int,
    val backgroundColor: String,
    val name: String,
) : CampaignEntry() {

    companion object {

        @JvmField
        val CREATOR = NormalCheckpointCreator()
    }

    /**
     * The title ignores name and always comes from the same string resource, so every normal
     * checkpoint shows the same title.
     */
    override fun getTitle(context: Context): String =
        context.getString(StringResources.n)

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NormalCheckpoint) return false

        if (position != other.position) return false
        if (backgroundColor != other.backgroundColor) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = position
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String = "Normal(position=$position, backgroundColor=$backgroundColor, name=$name)"

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        parcel.writeInt(position)
        parcel.writeString(backgroundColor)
        parcel.writeString(name)
    }

    class NormalCheckpointCreator : Parcelable.Creator<NormalCheckpoint> {

        /**
         * The !! reads assume both strings were written non-null, which the non-null constructor
         * fields ensure on the writing side.
         */
        override fun createFromParcel(parcel: Parcel): NormalCheckpoint =
            NormalCheckpoint(
                position = parcel.readInt(),
                backgroundColor = parcel.readString()!!,
                name = parcel.readString()!!,
            )

        override fun newArray(size: Int): Array<NormalCheckpoint?> = arrayOfNulls(size)
    }
}
