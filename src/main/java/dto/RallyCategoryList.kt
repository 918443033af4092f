/*
 * Parcelable wrapper around a list of rally categories, written as a count followed by each
 * category.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class RallyCategoryList(
  val categories: List<RallyCategory>) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    with(out) {
      // The count tells the reader how many categories to parse; an empty list writes just 0.
      writeInt(categories.size)
      categories.forEach { it.writeToParcel(out, flags) }
    }
  }

  companion object CREATOR : Parcelable.Creator<RallyCategoryList> {
    override fun createFromParcel(parcel: Parcel): RallyCategoryList {
      return RallyCategoryList(
          (0 until parcel.readInt()).map {
            RallyCategory.CREATOR.createFromParcel(parcel)
          }
      )
    }

    override fun newArray(size: Int): Array<RallyCategoryList?> = arrayOfNulls(size)
  }
}
