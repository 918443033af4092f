/*
 * Holds a page of consultations with a next-page flag and the last page number, and also serves as
 * a CampaignItem. It is parcelled as the list size, the elements, the flag as 1/0, and then the
 * page number. The creator reads back that same sequence.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class FirstCallConsultations(
  val consultations: MutableList<FirstCallConsultation>,
  val haveNextPage: Boolean,
  val lastPageNo: Int
) : Parcelable, CampaignItem {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(consultations.size)
    consultations.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(if (haveNextPage) 1 else 0)
    dest.writeInt(lastPageNo)
  }

  class FirstCallConsultationsCreator : Parcelable.Creator<FirstCallConsultations> {
    override fun createFromParcel(parcel: Parcel): FirstCallConsultations {
      val consultationsSize = parcel.readInt()
      // A new mutable list is built here, so the rebuilt object holds its own list rather than the
      // writer's.
      val consultations = mutableListOf<FirstCallConsultation>()
      for (i in 0 until consultationsSize) {
        FirstCallConsultation.CREATOR.createFromParcel(parcel).let { consultations.add(it) }
      }
      // Any nonzero value is true. The write side only produces 1 or 0.
      val haveNextPage = parcel.readInt() != 0
      val lastPageNo = parcel.readInt()
      return FirstCallConsultations(consultations, haveNextPage, lastPageNo)
    }

    override fun newArray(size: Int): Array<FirstCallConsultations?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FirstCallConsultations> = FirstCallConsultationsCreator()
  }
}
