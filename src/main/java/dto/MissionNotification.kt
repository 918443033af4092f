/*
 * A mission notification with an id, title, description and banner URL. It is parcelled as one
 * long followed by three strings in declaration order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class MissionNotification(
  val missionId: Long,
  val title: String,
  val description: String,
  val bannerImageUrl: String
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeLong(missionId)
      writeString(title)
      writeString(description)
      writeString(bannerImageUrl)
    }
  }

  class MissionNotificationCreator : Parcelable.Creator<MissionNotification> {
    override fun createFromParcel(source: Parcel): MissionNotification {
      // Arguments are evaluated left to right, so the reads follow the write order. Each !! throws
      // if a null string is read.
      return MissionNotification(
        source.readLong(), source.readString()!!, source.readString()!!, source.readString()!!
      )
    }

    override fun newArray(size: Int): Array<MissionNotification?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MissionNotification> = MissionNotificationCreator()
  }
}
