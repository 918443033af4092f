/*
 * Pairs a campaign status with its campaign resource and carries both across a Parcel as one
 * campaign item. writeToParcel writes the status name and then lets the resource append its own
 * fields, and createFromParcel reads them back in that same order, so the two sides must change
 * together.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class CampaignRally(
    val status: CampaignStatus,
    val campaignResource: CampaignResource
) : Parcelable, CampaignItem {
    companion object CREATOR : Parcelable.Creator<CampaignRally> {
        override fun createFromParcel(parcel: Parcel): CampaignRally {
            // valueOf throws IllegalArgumentException if the name read back matches no
            // CampaignStatus constant; the resource then reads from where the status string ended.
            return CampaignRally(
                status = CampaignStatus.valueOf(parcel.readString()!!),
                campaignResource = CampaignResource.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CampaignRally?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CampaignRally) return false
        if (status != other.status) return false
        if (campaignResource != other.campaignResource) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Combines both fields with the 31 multiplier in the order equals checks them, so equal
        // rallies always hash equally.
        result = 31 * result + campaignResource.hashCode()
        return result
    }

    override fun toString(): String {
        return "CampaignRally(status=$status, campaignResource=$campaignResource)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        campaignResource.writeToParcel(out, flags)
    }
}
