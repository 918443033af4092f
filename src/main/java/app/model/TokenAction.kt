/*
 * Maps token action strings to constants and parcels them by constant name rather than by their
 * string value.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

enum class TokenAction(val value: String) : Parcelable {
    Acquire("acquire"),
    Exchange("exchange"),
    Expire("expire"),
    Invalidate("invalidate");

    companion object CREATOR : Parcelable.Creator<TokenAction> {
        /**
         * Uses an exact, case-sensitive match; any other string throws NoSuchElementException
         * instead of falling back.
         */
        fun fromValue(value: String): TokenAction {
            return TokenAction.values().first {
                it.value == value
            }
        }

        override fun createFromParcel(parcel: Parcel): TokenAction {
            // Reads the constant name that writeToParcel wrote, so both sides must agree on the
            // names.
            return TokenAction.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenAction?> {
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
