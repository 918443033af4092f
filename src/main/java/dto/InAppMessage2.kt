/*
 * Models two in-app message kinds with identical fields, each a Parcelable with its own CREATOR
 * that reads fields in write order. The bonus type is stored as its enum name and restored with
 * BonusType.valueOf. The parcel holds no marker of which subclass wrote it, so a reader must
 * already know the kind and use that subclass's CREATOR.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

sealed class InAppMessage2 : Parcelable {

    data class Simple(
        val id: Long,
        val inAppMessageType: BonusType,
        val title: String,
        val imageUrl: String,
        val description: String,
    ) : InAppMessage2() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            // Writing the enum by name keeps the parcel independent of constant order. Renaming a
            // constant makes valueOf fail on an old name.
            parcel.writeString(inAppMessageType.name)
            parcel.writeString(title)
            parcel.writeString(imageUrl)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<Simple> {
            override fun createFromParcel(parcel: Parcel): Simple {
                // BonusType.valueOf throws IllegalArgumentException for a name that is not a
                // constant. The !! reads throw on a null string, so none of these fields may be
                // written as null.
                return Simple(
                    id = parcel.readLong(),
                    inAppMessageType = BonusType.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<Simple?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FirstDownLoadBonus(
        val id: Long,
        val inAppMessageType: BonusType,
        val title: String,
        val imageUrl: String,
        val description: String,
    ) : InAppMessage2() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The byte layout matches Simple exactly, so a Simple parcel read with this CREATOR
         * succeeds and yields the wrong kind.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(inAppMessageType.name)
            parcel.writeString(title)
            parcel.writeString(imageUrl)
            parcel.writeString(description)
        }

        companion object CREATOR : Parcelable.Creator<FirstDownLoadBonus> {
            override fun createFromParcel(parcel: Parcel): FirstDownLoadBonus {
                return FirstDownLoadBonus(
                    id = parcel.readLong(),
                    inAppMessageType = BonusType.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    imageUrl = parcel.readString()!!,
                    description = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<FirstDownLoadBonus?> {
                return arrayOfNulls(size)
            }
        }
    }

}
