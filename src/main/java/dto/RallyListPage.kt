/*
 * Holds one page of rallies for a category, with its offset and whether another page follows, and
 * parcels it field by field in a fixed order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

/**
 * ラリー一覧のページ
 */
data class RallyListPage(
        /** カテゴリID */
        val categoryId: Long,
        /** ラリーリスト */
        val rallyList: List<RallyList>,
        /** 位置 */
        val offset: Int,
        /** 次のページがあるか */
        val haveNextPage: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is categoryId, list size, each RallyList, offset, then the flag;
     * createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(categoryId)
        out.writeInt(rallyList.size)
        rallyList.forEach { it.writeToParcel(out, flags) }
        out.writeInt(offset)
        // The boolean is stored as an int, 1 for true and 0 for false.
        out.writeInt(if(haveNextPage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<RallyListPage> {
        override fun createFromParcel(parcel: Parcel): RallyListPage {
            val id = parcel.readLong()
            val rallyListSize = parcel.readInt()
            val rallyList = ArrayList<RallyList>(rallyListSize).apply {
                repeat(rallyListSize) { 
                    add(RallyList.CREATOR.createFromParcel(parcel))
                }
            }
            val offset = parcel.readInt()
            // Any non-zero int decodes as true, which matches the 1 written for true.
            val haveNextPage = (parcel.readInt() != 0)
            return RallyListPage(id, rallyList, offset, haveNextPage)
        }

        override fun newArray(size: Int): Array<RallyListPage?> {
            return arrayOfNulls(size)
        }
    }
}
