/*
 * Bundles checked-in spots, reward spots, nearby stores, map pins and an optional banner list, and
 * converts them to and from a Parcel. Each list is written as its size followed by its elements,
 * in field order. The nullable banner list is preceded by a 1/0 presence marker. The creator reads
 * everything back in exactly the same sequence, so reordering or adding a field means editing both
 * sides together.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class CheckInSpots(
  val checkedInSpots: List<CheckInSpot>,
  val checkInSpots: List<RewardSpot>,
  val nearByStores: List<CheckInSpot>,
  val checkInSpotPins: List<CheckInSpotPin>,
  val checkInBanners: List<CheckInBanner>?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeInt(checkedInSpots.size)
      checkedInSpots.forEach { it.writeToParcel(dest, flags) }
      writeInt(checkInSpots.size)
      // Elements here may be of either RewardSpot subclass, so each goes through writeParcelable,
      // which records its class name. The other lists call writeToParcel directly.
      checkInSpots.forEach { writeParcelable(it, flags) }
      writeInt(nearByStores.size)
      nearByStores.forEach { it.writeToParcel(dest, flags) }
      writeInt(checkInSpotPins.size)
      checkInSpotPins.forEach { it.writeToParcel(dest, flags) }
      // A null list writes only 0, with no size. An empty non-null list writes 1 then 0, so the
      // reader can tell null from empty.
      checkInBanners?.let {
        writeInt(1)
        writeInt(it.size)
        it.forEach { banner -> banner.writeToParcel(dest, flags) }
      } ?: writeInt(0)
    }
  }

  class CheckInSpotsCreator : Parcelable.Creator<CheckInSpots> {
    override fun createFromParcel(source: Parcel): CheckInSpots {
      // The checkedInMart names here hold the checkedInSpots field, which is read first because it
      // is written first.
      val checkedInMartSize = source.readInt()
      val checkedInMartList = mutableListOf<CheckInSpot>()
      for (i in 0 until checkedInMartSize) {
        CheckInSpot.CREATOR.createFromParcel(source).let { checkedInMartList.add(it) }
      }
      val checkinSpotsSize = source.readInt()
      val checkInSpots = mutableListOf<RewardSpot>()
      for (i in 0 until checkinSpotsSize) {
        // readParcelable uses the class name stored by writeParcelable, together with this class
        // loader, to rebuild the right subclass. A null result is skipped, so this list can come
        // back shorter than the size that was read.
        source.readParcelable<RewardSpot>(CheckInSpots::class.java.classLoader)
          ?.let { checkInSpots.add(it) }
      }
      val nearByStoresSize = source.readInt()
      val nearByStores = mutableListOf<CheckInSpot>()
      for (i in 0 until nearByStoresSize) {
        CheckInSpot.CREATOR.createFromParcel(source).let { nearByStores.add(it) }
      }
      val checkInSpotPinsSize = source.readInt()
      val checkInSpotPins = mutableListOf<CheckInSpotPin>()
      for (i in 0 until checkInSpotPinsSize) {
        CheckInSpotPin.CREATOR.createFromParcel(source).let { checkInSpotPins.add(it) }
      }
      var checkInBanners: MutableList<CheckInBanner>? = null
      // A size is read only when the presence marker is nonzero. Otherwise checkInBanners stays
      // null.
      if (source.readInt() != 0) {
        checkInBanners = mutableListOf<CheckInBanner>()
        val checkInBannersSize = source.readInt()
        for (i in 0 until checkInBannersSize) {
          CheckInBanner.CREATOR.createFromParcel(source).let { checkInBanners.add(it) }
        }
      }
      return CheckInSpots(checkedInMartList, checkInSpots, nearByStores, checkInSpotPins, checkInBanners)
    }

    override fun newArray(size: Int): Array<CheckInSpots?> {
      return arrayOfNulls(size)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CheckInSpots> = CheckInSpotsCreator()
  }
}
