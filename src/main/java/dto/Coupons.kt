/*
 * Holds one page of coupons, a flag for whether another page follows and the last page number, and
 * carries them across a Parcel as a campaign item. The parcel layout is the flag, the coupon
 * count, each coupon's own fields, then lastPageNo.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class Coupons(
    val haveNextPage: Boolean,
    val coupons: List<Coupon>,
    val lastPageNo: Long
) : Parcelable, CampaignItem {

    companion object CREATOR : Parcelable.Creator<Coupons> {
        override fun createFromParcel(parcel: Parcel): Coupons {
            // Any non-zero int reads as true, matching the 1 or 0 written by writeToParcel.
            val haveNextPage = parcel.readInt() != 0
            // The count written before the items drives the loop; since each Coupon reads its own
            // fields, a change to Coupon's parcel format shifts every later read, including
            // lastPageNo.
            val coupons = mutableListOf<Coupon>()
            (0 until parcel.readInt()).forEach { _ ->
                coupons.add(Coupon.CREATOR.createFromParcel(parcel))
            }
            // Read last because writeToParcel appends it after all coupons.
            val lastPageNo = parcel.readLong()
            return Coupons(
                haveNextPage = haveNextPage,
                coupons = coupons,
                lastPageNo = lastPageNo
            )
        }

        override fun newArray(size: Int): Array<Coupons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (haveNextPage) 1 else 0)
        // For example two coupons write 2, then both coupons' fields in list order, then
        // lastPageNo; an empty list writes 0 and no items.
        out.writeInt(coupons.size)
        coupons.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeLong(lastPageNo)
    }
}
