/*
 * Models a reward as one of three closed variants: one with only a type, a mile amount with images
 * and totals, or a coupon with a banner, a description and optional navigation. The sealed parent
 * has no fields or parcel logic of its own. Each subclass implements Parcelable with its own
 * CREATOR, and every stream starts with the RewardType name rather than a subclass tag, so a
 * reader must already know which subclass's CREATOR to call. Each subclass hand-writes equality
 * over all its fields, and its write order must match its creator's read order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.RewardType

/**
 * Because the class is sealed, a `when` over Reward2 can cover EmptyReward, Mile and Coupon
 * exhaustively without an else branch.
 */
sealed class Reward2 : Parcelable {

    /**
     * Carries only a RewardType, which is serialized as its enum name.
     */
    class EmptyReward(
        val type: RewardType
    ) : Reward2() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EmptyReward) return false

            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Nothing(type=$type)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This one string is the whole parcel form; valueOf in the creator throws
            // IllegalArgumentException for a name that is not in RewardType.
            out.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR = EmptyRewardCreator()
        }

        class EmptyRewardCreator : Parcelable.Creator<EmptyReward> {
            override fun createFromParcel(parcel: Parcel): EmptyReward {
                return EmptyReward(
                    type = RewardType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<EmptyReward?> {
                return arrayOfNulls(size)
            }

        }

    }

    /**
     * Reward with an acquired amount, a total and two URL strings; acquired, checkInAnimationUrl
     * and total are private, so outside code sees only type and acquiredImageUrl.
     */
    class Mile(
        val type: RewardType,
        private val acquired: Int,
        val acquiredImageUrl: String,
        private val checkInAnimationUrl: String,
        private val total: Int
    ) : Reward2() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Mile) return false

            if (type != other.type) return false
            if (acquired != other.acquired) return false
            if (acquiredImageUrl != other.acquiredImageUrl) return false
            if (checkInAnimationUrl != other.checkInAnimationUrl) return false
            if (total != other.total) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + acquired.hashCode()
            result = 31 * result + acquiredImageUrl.hashCode()
            result = 31 * result + checkInAnimationUrl.hashCode()
            result = 31 * result + total.hashCode()
            return result
        }

        override fun toString(): String {
            return "Mile(type=$type, acquired=$acquired, acquiredImageUrl=$acquiredImageUrl, checkInAnimationUrl=$checkInAnimationUrl, total=$total)"
        }

        /**
         * Written as string, int, string, string, int; MileCreator reads that same sequence, so
         * the two must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeInt(acquired)
            out.writeString(acquiredImageUrl)
            out.writeString(checkInAnimationUrl)
            out.writeInt(total)
        }

        companion object {
            @JvmField
            val CREATOR = MileCreator()
        }

        class MileCreator : Parcelable.Creator<Mile> {
            override fun createFromParcel(parcel: Parcel): Mile {
                return Mile(
                    type = RewardType.valueOf(parcel.readString()!!),
                    acquired = parcel.readInt(),
                    acquiredImageUrl = parcel.readString()!!,
                    checkInAnimationUrl = parcel.readString()!!,
                    total = parcel.readInt()
                )
            }

            /**
             * Returns an array of nulls of the requested size for the caller to fill.
             */
            override fun newArray(size: Int): Array<Mile?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Coupon reward whose navigation may be null; couponId and checkInAnimationUrl are private,
     * yet they count in equality and hashing.
     */
    class Coupon(
        val type: RewardType,
        private val couponId: Long,
        private val checkInAnimationUrl: String,
        val bannerImageUrl: String,
        val description: String,
        val navigation: WalkNavigation?
    ) : Reward2() {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Coupon) return false

            if (type != other.type) return false
            if (couponId != other.couponId) return false
            if (checkInAnimationUrl != other.checkInAnimationUrl) return false
            if (bannerImageUrl != other.bannerImageUrl) return false
            if (description != other.description) return false
            if (navigation != other.navigation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + couponId.hashCode()
            result = 31 * result + checkInAnimationUrl.hashCode()
            result = 31 * result + bannerImageUrl.hashCode()
            result = 31 * result + description.hashCode()
            // A null navigation adds 0, the same as a navigation whose hashCode is 0.
            result = 31 * result + (navigation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Coupon(type=$type, couponId=$couponId, checkInAnimationUrl=$checkInAnimationUrl, bannerImageUrl=$bannerImageUrl, description=$description, navigation=$navigation)"
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            out.writeLong(couponId)
            out.writeString(checkInAnimationUrl)
            out.writeString(bannerImageUrl)
            out.writeString(description)
            // 0 marks a missing navigation, 1 a present one
            if (navigation == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // The smart cast to non-null works because navigation is a val; the nested object
                // appends its own fields after the flag.
                navigation.writeToParcel(out, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR = CouponCreator()
        }

        class CouponCreator : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Named arguments run in the order written, so the flag is read last, and a
                // nonzero flag makes WalkNavigation consume the data that follows; readString()!!
                // throws if a null string is read.
                return Coupon(
                    type = RewardType.valueOf(parcel.readString()!!),
                    couponId = parcel.readLong(),
                    checkInAnimationUrl = parcel.readString()!!,
                    bannerImageUrl = parcel.readString()!!,
                    description = parcel.readString()!!,
                    navigation = if (parcel.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }

    }


}
