/*
 * Holds one check-in banner's id, text, colour code, image URL and optional navigation target, and
 * moves it between components through an Android Parcel. writeToParcel and
 * CheckInBannerCreator.createFromParcel must handle the fields in the same order, with a 1 or 0
 * int marking whether a navigation payload follows; equals, hashCode and toString all cover the
 * same six properties.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class CheckInBanner(
    val id: Long,
    val title: String,
    val body: String,
    val backgroundColorCode: String,
    val imageUrl: String,
    val navigation: WalkNavigation?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInBanner) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (backgroundColorCode != other.backgroundColorCode) return false
        if (imageUrl != other.imageUrl) return false
        if (navigation != other.navigation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + backgroundColorCode.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (navigation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckInBanner(id=$id, title=$title, body=$body, backgroundColorCode=$backgroundColorCode, imageUrl=$imageUrl, navigation=$navigation)"
    }

    /**
     * Writes the id, then the four strings, then the navigation marker. Any new field must be
     * added here and in createFromParcel at the same position, or every later read shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(id)
            writeString(title)
            writeString(body)
            writeString(backgroundColorCode)
            writeString(imageUrl)
            // The marker int lets the reader tell an absent navigation from a present one before
            // it tries to read a payload.
            navigation?.let {
                writeInt(1)
                navigation.writeToParcel(out, flags)
            } ?: writeInt(0)
        }
    }

    class CheckInBannerCreator : Parcelable.Creator<CheckInBanner> {
        override fun createFromParcel(parcel: Parcel): CheckInBanner {
            // Each readString() result is asserted non-null with !!, so a parcel holding a null
            // for any of the four text fields throws a NullPointerException here.
            return CheckInBanner(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it != 0) WalkNavigation.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<CheckInBanner?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CheckInBannerCreator()
    }
}
