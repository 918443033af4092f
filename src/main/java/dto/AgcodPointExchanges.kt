/*
 * Holds one page of point exchange records with a total count, a next-page flag and the last
 * offset, and writes it to an Android Parcel and reads it back. writeToParcel writes the total,
 * the list size, each element, the flag as an int and the offset, in that order. The creator reads
 * in the same order, so a change to either side needs a matching change to the other.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange

data class AgcodPointExchanges(
  val totalCount: Int,
  val exchanges: List<AgcodPointExchange>,
  val haveNextPage: Boolean,
  val lastOffset: Int
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(totalCount)
    // The size goes before the elements so the reader knows how many element reads to make. For
    // example, two exchanges give 2 followed by two element blocks.
    dest.writeInt(exchanges.size)
    exchanges.forEach { it.writeToParcel(dest, flags) }
    dest.writeInt(if (this.haveNextPage) 1 else 0)
    dest.writeInt(this.lastOffset)
  }

  class AgcodPointExchangesCreator : Parcelable.Creator<AgcodPointExchanges> {
    override fun createFromParcel(source: Parcel): AgcodPointExchanges {
      val totalCount = source.readInt()
      val size = source.readInt()
      val exchanges = mutableListOf<AgcodPointExchange>()
      for (i in 0 until size) {
        val exchange = AgcodPointExchange.CREATOR.createFromParcel(source)
        exchanges.add(exchange)
      }
      // Any nonzero value reads as true, which matches the 1 or 0 written for haveNextPage.
      val haveNextPage = source.readInt() != 0
      val offset = source.readInt()
      return AgcodPointExchanges(totalCount, exchanges, haveNextPage, offset)
    }

    override fun newArray(size: Int): Array<AgcodPointExchanges?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AgcodPointExchanges> = AgcodPointExchangesCreator()
  }
}
