/*
 * Carries a point total and an optional list of expiry entries through a Parcel, and the nested
 * creator reads back exactly what writeToParcel wrote.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class PointInfo(
    val total: Long,
    val expiry: List<PointInfoExpiry>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(total)

        // The leading flag keeps null and empty apart: null writes only 0, while an empty list
        // writes 1 and then a size of 0, and is read back as an empty list.
        if (expiry == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(expiry.size)
            expiry.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointInfo> = PointInfoCreator()
    }

    class PointInfoCreator : Parcelable.Creator<PointInfo> {
        override fun createFromParcel(source: Parcel): PointInfo {
            val total = source.readLong()

            val expiry: MutableList<PointInfoExpiry>? = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                mutableListOf<PointInfoExpiry>().also { list ->
                    repeat(size) { list += PointInfoExpiry.CREATOR.createFromParcel(source) }
                }
            }

            return PointInfo(total, expiry)
        }

        override fun newArray(size: Int): Array<PointInfo?> = arrayOfNulls(size)
    }
}
