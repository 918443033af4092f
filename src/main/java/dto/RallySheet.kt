/*
 * Holds an id, a name, a category id and name, and a thumbnail string. Only id and thumbnailImage
 * are readable outside the class, yet all five take part in equality, hashing, toString and the
 * Parcel form. writeToParcel writes long, string, long, string, string in that order, and
 * RallySheetCreator reads them back in the same sequence.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

class RallySheet(
    val id: Long,
    private val name: String,
    private val categoryId: Long,
    private val categoryName: String,
    val thumbnailImage: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RallySheet) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (thumbnailImage != other.thumbnailImage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + thumbnailImage.hashCode()
        return result
    }

    override fun toString(): String {
        return "RallySheet(id=$id, name=$name, categoryId=$categoryId, categoryName=$categoryName, thumbnailImage=$thumbnailImage)"
    }

    /**
     * Reordering any write without changing createFromParcel shifts every later read onto the
     * wrong type or field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeLong(categoryId)
        out.writeString(categoryName)
        out.writeString(thumbnailImage)
    }

    companion object {
        @JvmField
        val CREATOR = RallySheetCreator()
    }

    class RallySheetCreator : Parcelable.Creator<RallySheet> {
        /**
         * Named arguments are evaluated in the order written, which keeps these reads aligned with
         * the writes; each readString()!! throws if a null string is read.
         */
        override fun createFromParcel(parcel: Parcel): RallySheet {
            return RallySheet(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                categoryId = parcel.readLong(),
                categoryName = parcel.readString()!!,
                thumbnailImage = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RallySheet?> {
            return arrayOfNulls(size)
        }
    }
}
