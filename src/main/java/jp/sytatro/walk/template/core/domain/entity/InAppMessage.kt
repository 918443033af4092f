/*
 * Holds an in-app message with its type, an optional publication window and optional navigation.
 * It is parcelled by position like the other entities, and isPublished decides whether the message
 * should be visible now.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dto.InAppMessage2
import dto.BonusType
import dto.WalkNavigation
import org.threeten.bp.ZonedDateTime

data class InAppMessage(
    val id: Long,
    val messageType: BonusType,
    private val publishedAt: ZonedDateTime?,
    private val unpublishedAt: ZonedDateTime?,
    val message: InAppMessage2,
    val navigation: WalkNavigation?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(messageType.name)
        // The window bounds are serialized even when null, so createFromParcel can cast each one
        // back to a nullable ZonedDateTime.
        dest.writeSerializable(publishedAt)
        dest.writeSerializable(unpublishedAt)
        dest.writeParcelable(message, flags)
        // A 0/1 flag comes before the navigation, which is written inline and so is read back
        // through WalkNavigation.CREATOR.
        if (navigation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            navigation.writeToParcel(dest, flags)
        }
    }

    /** True when no publication period is set or the current time lies within it. */
    fun isPublished(): Boolean {
        // One missing bound is enough for the message to count as published. The range is closed,
        // so with a window from 10:00 to 12:00 a check at exactly 12:00 still returns true; a
        // window whose start is after its end contains no instant.
        if (publishedAt == null || unpublishedAt == null) return true
        // The current instant from ZonedDateTime.now() is tested against the publish-to-unpublish interval.
        return (publishedAt..unpublishedAt).contains(ZonedDateTime.now())
    }

    companion object CREATOR : Parcelable.Creator<InAppMessage> {
        override fun createFromParcel(parcel: Parcel): InAppMessage {
            return InAppMessage(
                parcel.readLong(),
                BonusType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readSerializable() as ZonedDateTime?,
                parcel.readParcelable(InAppMessage::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<InAppMessage?> {
            return arrayOfNulls(size)
        }
    }
}
