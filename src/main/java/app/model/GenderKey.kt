/*
 * Maps gender key strings to constants and parcels them by constant name, so the Parcel holds
 * Female, not female.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class GenderKey(val value: String) : Parcelable {
    Unknown("unknown"),
    Female("female"),
    Male("male");

    companion object CREATOR : Parcelable.Creator<GenderKey> {
        /**
         * Matching is case-sensitive: both fromValue("Female") and null yield Unknown rather than
         * an exception.
         */
        fun fromValue(value: String?): GenderKey {
            return GenderKey.values().firstOrNull { it.value == value } ?: Unknown
        }

        override fun createFromParcel(parcel: Parcel): GenderKey {
            return GenderKey.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenderKey?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }
}
