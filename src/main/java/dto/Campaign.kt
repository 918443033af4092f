/*
 * Campaign entry that travels through Android parcels: writeToParcel emits position, colour and
 * name, then lets the resource append its own fields, and CampaignCreator must read them back in
 * exactly that order.
 */
package dto

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import resources.StringResources

data class Campaign(
  override val position: Int,
  val backgroundColor: String,
  val name: String,
  val campaignResource: CampaignResource,
) : CampaignEntry(), Parcelable {
  companion object {
    @JvmField
    val CREATOR = CampaignCreator()
  }

  /**
   * Every campaign shows the same fixed string title, whatever its name.
   */
  override fun getTitle(context: Context): String = context.getString(StringResources.checkpointStart)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeInt(position)
      writeString(backgroundColor)
      writeString(name)
      campaignResource.writeToParcel(this, flags)
    }
  }

  class CampaignCreator : Parcelable.Creator<Campaign> {
    override fun createFromParcel(parcel: Parcel): Campaign {
      // readString()!! throws if the colour or name comes back null.
      return Campaign(parcel.readInt(),
          parcel.readString()!!,
          parcel.readString()!!,
          CampaignResource.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<Campaign?> {
      return arrayOfNulls(size)
    }


  }

}
