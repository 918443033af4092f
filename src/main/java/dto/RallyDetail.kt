/*
 * Parcelable description of a step rally with its checkpoints and an optional campaign resource.
 * writeToParcel emits the scalar fields, then a checkpoint count with each checkpoint, then a
 * presence flag and the resource. CREATOR reads them back in the same order, so reordering either
 * side breaks the other.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.StepRallyType

data class RallyDetail(val id: Long,
                       val type: StepRallyType,
                       val name: String,
                       val categoryId: Long,
                       val categoryName: String,
                       val backgroundImage: String,
                       val playerIconImage: String,
                       val titleImage: String,
                       val checkpoints: List<CheckPoint>,
                       val campaignResource: CampaignResource?) : Parcelable, CampaignItem {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      writeLong(id)
      // The type is sent by enum name and restored with valueOf, which throws on an unknown name.
      writeString(type.name)
      writeString(name)
      writeLong(categoryId)
      writeString(categoryName)
      writeString(backgroundImage)
      writeString(playerIconImage)
      writeString(titleImage)
      writeInt(checkpoints.size)
      checkpoints.forEach { it.writeToParcel(out, flags) }

      // A flag of 1 means resource fields follow, and 0 means null.
      if (campaignResource == null) {
        writeInt(0)
      } else {
        writeInt(1)
        campaignResource.writeToParcel(out, flags)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<RallyDetail> {
    override fun createFromParcel(parcel: Parcel): RallyDetail {
      // Arguments are evaluated left to right, matching the write order; for example, a count of 3
      // parses three checkpoints before the resource flag is read.
      return RallyDetail(parcel.readLong(),
          StepRallyType.valueOf(parcel.readString()!!),
          parcel.readString()!!,
          parcel.readLong(),
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readString()!!,
          (0 until parcel.readInt()).map { CheckPoint.CREATOR.createFromParcel(parcel) },
          if (parcel.readInt() == 0) null else CampaignResource.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<RallyDetail?> = arrayOfNulls(size)
  }

}
