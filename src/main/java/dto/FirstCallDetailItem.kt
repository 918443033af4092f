/*
 * Pairs a list of message Parcelables with a ScrollState as a CampaignItem, and equality covers
 * both fields. Messages are written as a count followed by each element through writeParcelable,
 * then the scroll state. createFromParcel reads back the count, that many elements and then the
 * scroll state, in the same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class FirstCallDetailItem(
	val messages: List<Parcelable>,
	val firstCallItemScroll: ScrollState,
) : Parcelable, CampaignItem {
	override fun describeContents() = 0

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FirstCallDetailItem) return false

		if (messages != other.messages) return false
		if (firstCallItemScroll != other.firstCallItemScroll) return false

		return true
	}

	override fun hashCode(): Int {
		var result = messages.hashCode()
		result = 31 * result + firstCallItemScroll.hashCode()
		return result
	}

	override fun toString(): String {
		return "FirstCallDetailItem(messages=$messages, firstCallItemScroll=$firstCallItemScroll)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(messages.size)
		messages.forEach { out.writeParcelable(it, flags) }
		out.writeParcelable(firstCallItemScroll, flags)
	}

	companion object CREATOR : Parcelable.Creator<FirstCallDetailItem> {
		// Entries are taken over as read, null ones included.
		@Suppress("UNCHECKED_CAST")
		override fun createFromParcel(source: Parcel): FirstCallDetailItem {
			val messages = mutableListOf<Parcelable?>()
			// The count written first decides how many readParcelable calls follow; an empty list
			// is stored as a single 0 with no elements after it.
			val size = source.readInt()
			repeat(size) {
				messages.add(source.readParcelable<Parcelable>(FirstCallDetailItem::class.java.classLoader))
			}
			// The !! on the scroll state throws NullPointerException if it is read back as null.
			return FirstCallDetailItem(
				messages as List<Parcelable>,
				source.readParcelable<ScrollState>(FirstCallDetailItem::class.java.classLoader)!!
			)
		}

		override fun newArray(size: Int): Array<FirstCallDetailItem?> {
			return arrayOfNulls(size)
		}
	}
}
