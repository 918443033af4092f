package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class UserPrimeSubscription(
	val trial: Boolean,
	val autoRenew: Boolean,
	val expiry: ZonedDateTime

) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<UserPrimeSubscription> = UserPrimeSubscriptionCreator()
	}

	class UserPrimeSubscriptionCreator : Parcelable.Creator<UserPrimeSubscription> {
		/**
		 * Fields are read in write order: trial, autoRenew, then the serialized expiry. Each flag
		 * is true when nonzero, and a value other than ZonedDateTime fails the cast.
		 */
		override fun createFromParcel(parcel: Parcel): UserPrimeSubscription {
			return UserPrimeSubscription(
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readSerializable() as ZonedDateTime
			)
		}

		override fun newArray(size: Int): Array<UserPrimeSubscription?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(if (trial) 1 else 0)
		out.writeInt(if (autoRenew) 1 else 0)
		out.writeSerializable(expiry)
	}
}
