/*
 * Carries two logging flags, for a first and a seventh event, and moves them across a Parcel as
 * two ints, first then seventh. Both CREATOR and writeToParcel depend on that order, and equals,
 * hashCode and toString use both flags by value.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class CpeAppsFlyerStatus(
    val shouldLogFirstEvent: Boolean,
    val shouldLogSeventhEvent: Boolean
) : Parcelable {
    companion object {
        /**
         * A plain pass-through to the constructor with named arguments; it adds no checks or
         * defaults.
         */
        fun create(shouldLogFirstEvent: Boolean, shouldLogSeventhEvent: Boolean): CpeAppsFlyerStatus {
            return CpeAppsFlyerStatus(
                shouldLogFirstEvent = shouldLogFirstEvent,
                shouldLogSeventhEvent = shouldLogSeventhEvent
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CpeAppsFlyerStatus> = object : Parcelable.Creator<CpeAppsFlyerStatus> {
            // Reads the flags in write order; any non-zero int becomes true.
            override fun createFromParcel(parcel: Parcel): CpeAppsFlyerStatus {
                return CpeAppsFlyerStatus(
                    shouldLogFirstEvent = parcel.readInt() != 0,
                    shouldLogSeventhEvent = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CpeAppsFlyerStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CpeAppsFlyerStatus) return false
        if (shouldLogFirstEvent != other.shouldLogFirstEvent) return false
        if (shouldLogSeventhEvent != other.shouldLogSeventhEvent) return false
        return true
    }

    override fun hashCode(): Int {
        // For example (true, false) gives 31*1+0 = 31 and (false, true) gives 0*31+1 = 1, so
        // swapping the flags changes the hash.
        var result = if (shouldLogFirstEvent) 1 else 0
        result = 31 * result + (if (shouldLogSeventhEvent) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CpeAppsFlyerStatus(shouldLogFirstEvent=$shouldLogFirstEvent, shouldLogSeventhEvent=$shouldLogSeventhEvent)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, one int per flag.
        out.writeInt(if (shouldLogFirstEvent) 1 else 0)
        out.writeInt(if (shouldLogSeventhEvent) 1 else 0)
    }
}
