/*
 * Update outcome states that parcel themselves as their enum name.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

enum class UpdateStatus : Parcelable {
  UnKnown,
  UpdateError,
  NotAvailable,
  Cancel,;

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeString(name)
    }
  }

  companion object CREATOR : Parcelable.Creator<UpdateStatus> {
    override fun createFromParcel(parcel: Parcel): UpdateStatus {
      // valueOf restores the constant by name and throws if the string matches no constant.
      return UpdateStatus.valueOf(parcel.readString())
    }

    override fun newArray(size: Int): Array<UpdateStatus?> {
      return arrayOfNulls(size)
    }
  }
}
