/*
 * Models a reward as one of three cases, Coupon, Question or Mission, each holding a count and a
 * RewardType. All three parcel the same way, count then type name, and each case has its own
 * CREATOR.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.RewardType

/**
 * writeToParcel writes no subclass tag, so whoever reads a reward must already know which case it
 * is and use that case's CREATOR; reading a Coupon parcel with Question.CREATOR would yield a
 * Question with the same values.
 */
sealed class Reward4 : Parcelable {

    abstract val count: Int
    abstract val type: RewardType

    data class Coupon(
        override val count: Int,
        override val type: RewardType
    ) : Reward4() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            // The type is stored by its enum name; RewardType.valueOf throws
            // IllegalArgumentException when the name read back is not a RewardType constant, and
            // !! throws if the string is null.
            dest.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
                override fun createFromParcel(parcel: Parcel): Coupon =
                    Coupon(parcel.readInt(), RewardType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<Coupon?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Question(
        override val count: Int,
        override val type: RewardType
    ) : Reward4() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            dest.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
                override fun createFromParcel(parcel: Parcel): Question =
                    Question(parcel.readInt(), RewardType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<Question?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Mission(
        override val count: Int,
        override val type: RewardType
    ) : Reward4() {
        override fun describeContents() = 0

        /**
         * Same layout as Coupon and Question: an int count followed by the RewardType name, read
         * back in that order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(count)
            dest.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mission> = object : Parcelable.Creator<Mission> {
                override fun createFromParcel(parcel: Parcel): Mission =
                    Mission(parcel.readInt(), RewardType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<Mission?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
