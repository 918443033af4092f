/*
 * Maps integer gender codes to constants and makes them Parcelable by constant name.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class Gender(val code: Int) : Parcelable {
    Unknown(-1),
    Female(1),
    Male(0);

    companion object CREATOR : Parcelable.Creator<Gender> {
        /**
         * Null or unmatched codes fall back to Unknown (-1) instead of throwing. For example,
         * fromCode(1) gives Female and fromCode(5) gives Unknown.
         */
        fun fromCode(code: Int?): Gender {
            return Gender.values().firstOrNull { it.code == code } ?: Unknown
        }

        override fun createFromParcel(parcel: Parcel): Gender {
            return Gender.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Gender?> {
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
