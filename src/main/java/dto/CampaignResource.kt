/*
 * Holds a campaign's ids, title, three image URLs, description and start and end times, usable as
 * a CampaignItem and passable through a Parcel. writeToParcel and CREATOR.createFromParcel share
 * one field order: two longs, five strings, then the two times as Serializable objects. Any change
 * to one side must be made on the other.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class CampaignResource(
    val id: Long,
    val sheetId: Long,
    val title: String,
    val thumbnailImageUrl: String,
    val titleImageUrl: String,
    val bannerImageUrl: String,
    val description: String,
    val startsAt: ZonedDateTime,
    val endsAt: ZonedDateTime,

    ) : Parcelable,
    CampaignItem {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read in createFromParcel consumes the next value in the parcel. Inserting or reordering
     * a write here without the same change there shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeLong(sheetId)
        parcel.writeString(title)
        parcel.writeString(thumbnailImageUrl)
        parcel.writeString(titleImageUrl)
        parcel.writeString(bannerImageUrl)
        parcel.writeString(description)
        // The two times travel through Java serialization, which needs ZonedDateTime to be
        // Serializable.
        parcel.writeSerializable(startsAt)
        parcel.writeSerializable(endsAt)

    }

    companion object CREATOR : Parcelable.Creator<CampaignResource> {
        override fun createFromParcel(parcel: Parcel): CampaignResource {

            // Every string is read with !!, so a null string in the parcel throws
            // NullPointerException. startsAt and endsAt are cast from their serialized form back
            // to ZonedDateTime.
            return CampaignResource(
                id = parcel.readLong(),
                sheetId = parcel.readLong(),
                title = parcel.readString()!!,
                thumbnailImageUrl = parcel.readString()!!,
                titleImageUrl = parcel.readString()!!,
                bannerImageUrl = parcel.readString()!!,
                description = parcel.readString()!!,
                startsAt = parcel.readSerializable() as ZonedDateTime,
                endsAt = parcel.readSerializable() as ZonedDateTime
            )
        }

        /**
         * The Creator contract asks for an array of the given size; the framework fills the null
         * slots.
         */
        override fun newArray(size: Int): Array<CampaignResource?> {
            return arrayOfNulls(size)
        }
    }

}
