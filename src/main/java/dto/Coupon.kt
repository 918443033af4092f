/*
 * Carries a coupon across Android Parcels. writeToParcel writes each field in a fixed order, and
 * CouponCreator.createFromParcel reads the fields back in that same order, so the two methods must
 * always change together. Nullable dates go through Serializable, and the nullable duration is
 * preceded by a presence marker.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.CodeType
import org.threeten.bp.ZonedDateTime

data class Coupon(
    val id: Long,
    val description: String,
    val bannerImageUrl: String,
    val oneTime: Boolean,
    val termsOfUse: String,
    val startsAt: ZonedDateTime?,
    val endsAt: ZonedDateTime?,
    val usedAt: ZonedDateTime?,
    val activeDuration: Long?,
    val currentTime: ZonedDateTime?,
    val expiresAt: ZonedDateTime?,
    val rewardType: CodeType,
    val reward: CouponDisplay
): Parcelable, CampaignItem {
    companion object {
        @JvmField
        val CREATOR = CouponCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(description)
        out.writeString(bannerImageUrl)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero value as true.
        out.writeInt(if(oneTime) 1 else 0)
        out.writeString(termsOfUse)
        out.writeSerializable(startsAt)
        out.writeSerializable(endsAt)
        out.writeSerializable(usedAt)
        // The int marker tells the reader whether a long follows. For example, a null duration
        // writes only 0, while a duration of 300 writes 1 and then 300.
        if(activeDuration == null) {
            // null
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(activeDuration)
        }
        out.writeSerializable(currentTime)
        out.writeSerializable(expiresAt)
        // The enum is stored by its name, and CodeType.valueOf throws if that name no longer
        // matches a constant.
        out.writeString(rewardType.name)
        out.writeParcelable(reward, flags)
    }

    class CouponCreator() : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // The reads mirror writeToParcel field by field. Strings and reward are asserted
            // non-null with !!, so a null read throws instead of producing a Coupon.
            return Coupon(
                id = parcel.readLong(),
                description = parcel.readString()!!,
                bannerImageUrl = parcel.readString()!!,
                oneTime = parcel.readInt() != 0,
                termsOfUse = parcel.readString()!!,
                startsAt = parcel.readSerializable() as ZonedDateTime?,
                endsAt = parcel.readSerializable() as ZonedDateTime?,
                usedAt = parcel.readSerializable() as ZonedDateTime?,
                activeDuration = if(parcel.readInt() == 0) { null } else { parcel.readLong() },
                currentTime = parcel.readSerializable() as ZonedDateTime?,
                expiresAt = parcel.readSerializable() as ZonedDateTime?,
                rewardType = CodeType.valueOf(parcel.readString()!!),
                reward = parcel.readParcelable<CouponDisplay>(Coupon::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
