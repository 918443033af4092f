/*
 * Describes one point change that may have a bonus source. It is parcelled as id, amount and
 * description, followed by a 1/0 marker that guards the BonusKind body.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.BonusKind

data class PointEvent(
    val id: Long,
    val amount: Long,
    val description: String,
    val sourceType: BonusKind?,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(amount)
        out.writeString(description)
        // The reader checks the marker first. A null source therefore writes only 0 and reads back
        // as null.
        if (sourceType != null) {
            out.writeInt(1)
            sourceType.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PointEvent> {
        /**
         * Fields must be read in the write order above. A null description in the parcel makes the
         * !! read throw.
         */
        override fun createFromParcel(parcel: Parcel) = PointEvent(
            id = parcel.readLong(),
            amount = parcel.readLong(),
            description = parcel.readString()!!,
            sourceType = if (parcel.readInt() != 0) BonusKind.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<PointEvent>(size)
    }
}
