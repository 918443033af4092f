/*
 * Carries a passed checkpoint index and a notification through a Parcel. The writer emits the int
 * first and then hands off to NotificationResult, and the creator reads in the same order. Neither
 * field can be reordered on one side alone.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CheckActiveRallyResult(
    val passedCheckpointIndex: Int,
    val notification: NotificationResult
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(passedCheckpointIndex)
        // The notification is non-null and is written with no presence flag, so the creator always
        // expects its fields at this position.
        notification.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckActiveRallyResult> = CheckActiveRallyResultCreator()
        class CheckActiveRallyResultCreator : Parcelable.Creator<CheckActiveRallyResult> {
            override fun createFromParcel(parcel: Parcel): CheckActiveRallyResult =
                CheckActiveRallyResult(
                    passedCheckpointIndex = parcel.readInt(),
                    notification = NotificationResult.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<CheckActiveRallyResult?> =
                arrayOfNulls(size)
        }
    }
}
