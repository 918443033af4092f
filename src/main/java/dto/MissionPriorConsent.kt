/*
 * Parcelable consent text with an optional walk navigation link.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class MissionPriorConsent(
  val description: String,
  val navigation: WalkNavigation?) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(description)
      // A 0 or 1 flag precedes the navigation so the reader knows whether WalkNavigation fields
      // follow; dropping it would misalign later reads.
      if (navigation == null) {
        writeInt(0)
      } else {
        writeInt(1)
        navigation.writeToParcel(this, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<MissionPriorConsent> {
    override fun createFromParcel(parcel: Parcel): MissionPriorConsent {
      // Reads the flag written above: 0 yields null, and any other value parses a navigation.
      return MissionPriorConsent(parcel.readString()!!,
          if (parcel.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<MissionPriorConsent?> = arrayOfNulls(size)
  }
}
