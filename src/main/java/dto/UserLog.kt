/*
 * Parcels one tracking log record: screen and action names, an event type, optional target and
 * source ids and names, optional metadata, and the time it happened. Nullable longs use 0/1 flags,
 * and nullable strings rely on writeString's own null handling. The enum is sent as its name, and
 * the creator reads in the exact write order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class UserLog(
    val screenName: String,
    val actionName: String,
    val eventType: TrackingEventType,
    val targetId: Long?,
    val targetName: String?,
    val sourceId: Long?,
    val sourceName: String?,
    val metaData: String?,
    val happenedAt: ZonedDateTime
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screenName)
        out.writeString(actionName)
        // Writes the enum name, such as "Click", rather than its value "click", because the
        // creator rebuilds it with valueOf.
        out.writeString(eventType.name)
        if (targetId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(targetId)
        }
        // Nullable strings need no flag, since readString returns null for them.
        out.writeString(targetName)
        if (sourceId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeLong(sourceId)
        }
        out.writeString(sourceName)
        out.writeString(metaData)
        // happenedAt is Java-serialized and cast back to ZonedDateTime on read.
        out.writeSerializable(happenedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLog> = UserLogCreator()
        class UserLogCreator: Parcelable.Creator<UserLog> {
            override fun createFromParcel(parcel: Parcel): UserLog = UserLog(
                screenName = parcel.readString()!!,
                actionName = parcel.readString()!!,
                eventType = TrackingEventType.valueOf(parcel.readString()!!),
                targetId = if(parcel.readInt() == 0) null else parcel.readLong(),
                targetName = parcel.readString(),
                sourceId = if(parcel.readInt() == 0) null else parcel.readLong(),
                sourceName = parcel.readString(),
                metaData = parcel.readString(),
                happenedAt = parcel.readSerializable() as ZonedDateTime)
            override fun newArray(size: Int): Array<UserLog?> = arrayOfNulls(size)
        }
    }
}
