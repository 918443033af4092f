/*
 * Parcels a start and an end instant as two Serializable ZonedDateTime values, written startsAt
 * first and then endsAt.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class MissionListAvailablePeriod(
	val startsAt: ZonedDateTime,
	val endsAt: ZonedDateTime

) : Parcelable {

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<MissionListAvailablePeriod> = MissionListAvailablePeriodCreator()
	}

	class MissionListAvailablePeriodCreator : Parcelable.Creator<MissionListAvailablePeriod> {
		/**
		 * Each value is cast back to ZonedDateTime, so a null or another type in that position
		 * fails the cast with an exception. The two instants are not compared.
		 */
		override fun createFromParcel(parcel: Parcel): MissionListAvailablePeriod {
			return MissionListAvailablePeriod(
				parcel.readSerializable() as ZonedDateTime,
				parcel.readSerializable() as ZonedDateTime
			)
		}

		override fun newArray(size: Int): Array<MissionListAvailablePeriod?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeSerializable(startsAt)
		out.writeSerializable(endsAt)
	}
}
