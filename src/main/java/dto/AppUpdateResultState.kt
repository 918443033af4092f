/*
 * Carries an in-app update source together with an optional status across Android parcels.
 * writeToParcel writes the source, then a 0/1 marker, then the status only when it is present. The
 * creator reads in that same order, so both sides must change together.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource

data class AppUpdateResultState(
    val source: InAppUpdateSource,
    val cancelState: UpdateStatus?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(source, flags)
        if (cancelState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelState.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = AppUpdateResultStateCreator()
    }

    class AppUpdateResultStateCreator : Parcelable.Creator<AppUpdateResultState> {

        override fun createFromParcel(parcel: Parcel): AppUpdateResultState =
            AppUpdateResultState(
                source = parcel.readParcelable<InAppUpdateSource>(AppUpdateResultState::class.java.classLoader)!!,
                cancelState = parcel.takeIf { it.readInt() != 0 }?.let(UpdateStatus.CREATOR::createFromParcel),
            )

        override fun newArray(size: Int): Array<AppUpdateResultState?> = arrayOfNulls(size)
    }
}
