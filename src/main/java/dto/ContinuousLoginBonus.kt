/*
 * Holds a count, a URL string and an optional Int, with value equality over all three. The Parcel
 * form is the count, the URL, then a flagged mile value, and createFromParcel reads them back in
 * that same order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class ContinuousLoginBonus(
    private val count: Int,
    private val stampAnimationUrl: String,
    private val acquiredMile: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContinuousLoginBonus) return false

        if (count != other.count) return false
        if (stampAnimationUrl != other.stampAnimationUrl) return false
        if (acquiredMile != other.acquiredMile) return false

        return true
    }

    /**
     * A null mile hashes like 0, so a null instance and a 0 instance share a hash but stay unequal
     * in equals.
     */
    override fun hashCode(): Int {
        var result = count.hashCode()
        result = 31 * result + stampAnimationUrl.hashCode()
        result = 31 * result + (acquiredMile ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContinuousLoginBonus(count=$count, stampAnimationUrl=$stampAnimationUrl, acquiredMile=$acquiredMile)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        out.writeString(stampAnimationUrl)
        // 1 followed by the value marks a present mile count, a lone 0 an absent one
        acquiredMile?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = ContinuousLoginBonusCreator()
    }

    class ContinuousLoginBonusCreator : Parcelable.Creator<ContinuousLoginBonus> {
        override fun createFromParcel(parcel: Parcel): ContinuousLoginBonus {
            // Named arguments are evaluated in the order written, so the reads follow the write
            // order. The flag is read first, and only a nonzero flag consumes a second int.
            // readString()!! throws on a null string.
            return ContinuousLoginBonus(
                count = parcel.readInt(),
                stampAnimationUrl = parcel.readString()!!,
                acquiredMile = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ContinuousLoginBonus?> {
            return arrayOfNulls(size)
        }
    }

}
