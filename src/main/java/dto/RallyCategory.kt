/*
 * A data class for a rally category as a CampaignItem, parcelled in the order Long id, String
 * name, then an Int for selected.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class RallyCategory(
	val id: Long,
	val name: String,
	val selected: Boolean = false,
) : Parcelable, CampaignItem {
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeLong(id)
		out.writeString(name)
		// Any nonzero Int reads back as a selected value of true.
		out.writeInt(if (selected) 1 else 0)
	}

	companion object CREATOR : Parcelable.Creator<RallyCategory> {
		override fun createFromParcel(source: Parcel): RallyCategory {
			return RallyCategory(
				source.readLong(),
				source.readString()!!,
				source.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<RallyCategory?> {
			return arrayOfNulls(size)
		}
	}
}
