/*
 * Parcelable record for one point entry. Its writeToParcel and creator must agree field by field,
 * in this order: id, amount, description, event type, expiry, source type and timestamp.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.BonusKind
import app.model.TokenAction
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime

data class Point2(
    val id: Long,
    val amount: Long,
    val description: String,
    private val eventType: TokenAction,
    private val expiry: LocalDate?,
    private val sourceType: BonusKind?,
    val timestamp: ZonedDateTime
) : Parcelable {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = PointCreator()
    }

    class PointCreator : Parcelable.Creator<Point2> {
        override fun newArray(size: Int): Array<out Point2?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): Point2 {
            return Point2(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                TokenAction.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null
                    else BonusKind.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ZonedDateTime
            )
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(amount)
        out.writeString(description)
        // The event type is written inline through its own writeToParcel, so it must be non-null.
        eventType.writeToParcel(out, flags)
        // The date types are stored through Java serialization, and a null expiry is carried by
        // writeSerializable itself.
        out.writeSerializable(expiry)
        // Writes 1 followed by the source type, or just 0 when it is null, to match the check in
        // createFromParcel.
        sourceType?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeSerializable(timestamp)
    }
}
