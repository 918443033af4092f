/*
 * Holds a notification's title, description and optional thumbnail image and carries them across a
 * Parcel. writeToParcel writes the three strings in that order and createFromParcel reads them
 * back the same way, and equals, hashCode and toString use all three by value.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class NotificationResult(
    val title: String,
    val description: String,
    val thumbnailImage: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<NotificationResult> {
        /**
         * title and description are read with !!, so a null there throws; thumbnailImage may come
         * back null and is kept as null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationResult {
            return NotificationResult(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                thumbnailImage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        // writeString accepts null, so a missing thumbnail round-trips as null without a separate
        // flag.
        out.writeString(thumbnailImage)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationResult) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (thumbnailImage != other.thumbnailImage) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // A null thumbnail contributes 0, so two results with the same title and description and
        // no thumbnail hash the same.
        result = 31 * result + (thumbnailImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationResult(title=$title, description=$description, thumbnailImage=$thumbnailImage)"
    }
}
