/*
 * ToggleState describes the result of a toggle: disabled or enabled, each carrying an
 * onBindIfNeeded flag and a Me value, or an error holding a Throwable. Each variant parcels
 * itself, and its CREATOR reads fields in the order writeToParcel wrote them. The parcel carries
 * no variant tag, so the reader must already know which subclass it is reading.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

sealed class ToggleState : Parcelable {
    data class Disabled(val onBindIfNeeded: Boolean, val me: Me) : ToggleState() {
        companion object CREATOR : Parcelable.Creator<Disabled> {
            override fun createFromParcel(parcel: Parcel): Disabled {
                // The flag is read first as an int, where non-zero means true, followed by the Me
                // fields read through Me.CREATOR.
                val onBindIfNeeded = (parcel.readInt() != 0)
                val me = Me.CREATOR.createFromParcel(parcel)
                return Disabled(onBindIfNeeded, me)
            }

            override fun newArray(size: Int): Array<Disabled?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(onBindIfNeeded) 1 else 0)
            me.writeToParcel(out, flags)
        }
    }

    /**
     * Enabled uses the same parcel layout as Disabled, so the bytes alone do not tell the two
     * apart.
     */
    data class Enabled(val onBindIfNeeded: Boolean, val me: Me) : ToggleState() {
        companion object CREATOR : Parcelable.Creator<Enabled> {
            override fun createFromParcel(parcel: Parcel): Enabled {
                val onBindIfNeeded = (parcel.readInt() != 0)
                val me = Me.CREATOR.createFromParcel(parcel)
                return Enabled(onBindIfNeeded, me)
            }

            override fun newArray(size: Int): Array<Enabled?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if(onBindIfNeeded) 1 else 0)
            me.writeToParcel(out, flags)
        }
    }

    data class Error(val throwable: Throwable) : ToggleState() {
        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // This relies on Java serialization, and the cast fails if the stored object is
                // not a Throwable.
                val throwable = parcel.readSerializable() as Throwable
                return Error(throwable)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The Throwable is stored with Java serialization, so the write fails if it references
            // any object that is not serializable.
            out.writeSerializable(throwable)
        }
    }
}
