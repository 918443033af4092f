/*
 * Holds a consent item with its id, its description text and the navigation it leads to, and
 * parcels all three in order.
 */
package jp.sytatro.walk.template.core.domain.entity

import android.os.Parcel
import android.os.Parcelable
import dto.WalkNavigation

data class UserConsent(
    val id: Long,
    val description: String,
    val navigation: WalkNavigation,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(description)
        // The navigation is non-null here, so unlike in CheckedInSpot and InAppMessage no presence
        // flag is written, and createFromParcel reads it straight through WalkNavigation.CREATOR.
        navigation.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserConsent> {
        override fun createFromParcel(parcel: Parcel): UserConsent {
            return UserConsent(
                parcel.readLong(),
                parcel.readString()!!,
                WalkNavigation.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UserConsent?> {
            return arrayOfNulls(size)
        }
    }
}
