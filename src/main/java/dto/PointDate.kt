/*
 * Groups the point events of one calendar day with an optional stamp image key, and moves that
 * group through a Parcel. The date is written as a Serializable, the key as a nullable string, and
 * the events as a count followed by each PointEvent's own fields. createFromParcel reads them back
 * in that order. equals and hashCode cover all three fields and compare the event list element by
 * element.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PointDate(
    val date: LocalDate,
    val stampImageKey: String?,
    val events: List<PointEvent>,
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointDate) return false

        if (date != other.date) return false
        if (stampImageKey != other.stampImageKey) return false
        if (events != other.events) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        // A null key counts as 0 here, so it still combines with the other fields.
        result = 31 * result + (stampImageKey?.hashCode() ?: 0)
        result = 31 * result + events.hashCode()
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(date)
        out.writeString(stampImageKey)
        // With no events only 0 is written, and the reader then builds an empty list.
        out.writeInt(events.size)
        events.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PointDate> {
        override fun createFromParcel(parcel: Parcel) = PointDate(
            date = parcel.readSerializable() as LocalDate,
            stampImageKey = parcel.readString(),
            events = List(parcel.readInt()) {
                // Uses PointEvent's companion CREATOR, which reads the id, amount, description and
                // optional source kind.
                PointEvent.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<PointDate>(size)
    }
}
