/*
 * Wraps an optional CheckActiveRallyResult so it can be sent through an Android Parcel. An int
 * presence flag is written before the nested result, and on read that flag decides whether to
 * rebuild the result or leave it null. The writer and the creator must both use this
 * flag-then-payload order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CheckActiveRally(val result: CheckActiveRallyResult?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks a null result, and 1 means the result's own fields follow immediately.
        if (result == null) out.writeInt(0) else {
            out.writeInt(1)
            result.writeToParcel(out, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CheckActiveRally> = CheckActiveRallyCreator()
        class CheckActiveRallyCreator: Parcelable.Creator<CheckActiveRally> {
            // The flag is read first, and any value other than 0 is treated as present.
            override fun createFromParcel(parcel: Parcel): CheckActiveRally = CheckActiveRally(
                result = if(parcel.readInt() == 0) null else CheckActiveRallyResult.CREATOR.createFromParcel(
                    parcel
                )
            )
            override fun newArray(size: Int): Array<CheckActiveRally?> = arrayOfNulls(size)
        }
    }
}
