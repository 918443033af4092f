/*
 * Parcelable rewards of two kinds, a coupon by id or a mile amount, each tagged with a reward
 * type. Each subclass has its own CREATOR that writes the type name and then its value, so the
 * reader must already know which subclass it is unpacking.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.RewardType2

sealed class Reward: Parcelable {
  abstract val rewardType: RewardType2

  data class Coupon(
    override val rewardType: RewardType2,
    val couponId: Long):Reward(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(rewardType.name)
      dest.writeLong(couponId)
    }
    companion object CREATOR : Parcelable.Creator<Coupon> {
      override fun createFromParcel(parcel: Parcel): Coupon {
        // valueOf on the stored name throws if the name is unknown.
        return Coupon(RewardType2.valueOf(parcel.readString()), parcel.readLong())
      }

      override fun newArray(size: Int): Array<Coupon?> {
        return arrayOfNulls(size)
      }
    }

  }
  data class Mile(
    override val rewardType: RewardType2,
    val amount: Int):Reward(){
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeString(rewardType.name)
      dest.writeInt(amount)
    }
    companion object CREATOR : Parcelable.Creator<Mile> {
      override fun createFromParcel(parcel: Parcel): Mile {
        // Reads in write order: first the type name, then the Int amount.
        return Mile(RewardType2.valueOf(parcel.readString()), parcel.readInt())
      }

      override fun newArray(size: Int): Array<Mile?> {
        return arrayOfNulls(size)
      }
    }

  }

}
