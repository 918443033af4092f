/*
 * Represents the signed-in user's profile and account flags, and parcels them field by field. The
 * private Parcel constructor reads values in the same order that writeToParcel writes them, so
 * adding, removing or reordering a field means changing both together. Nullable numbers are
 * preceded by a presence flag, booleans travel as 1 or 0, and the registration status travels as
 * its enum name.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import app.model.GenderKey
import app.model.UserStatus

data class Me(
    val id: Int,
    val birthday: LocalDate?,
    val height: Double?,
    val weight: Double?,
    val gender: GenderKey,
    val totalPoints: Int,
    val createdAt: ZonedDateTime,
    val registrationStatus: UserStatus,
    val tId: String,
    val isNetTMember: Boolean,
    val isPremium: Boolean,
    val referralCode: String,
    val isVideoRewardAvailable: Boolean,
    val isHomeVideoViewed: Boolean,
    val homeVideoGroup: Int,
    val isBannerAdsAvailable: Boolean
) : Parcelable {

    /**
     * 프로필이 전부 채워졌음을 표시한다.
     */
    fun isProfileComplete(): Boolean =
        gender != GenderKey.Unknown && birthday != null && height != null && weight != null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // writeSerializable accepts null, which is why the reader casts to LocalDate? while
        // createdAt is asserted non-null.
        dest.writeSerializable(birthday)
        // A 0 marks a missing height and nothing else is written; otherwise 1 precedes the value,
        // so 172.5 is written as 1 then 172.5. The reader checks that int before deciding whether
        // to read a double.
        if (height == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(height)
        }

        if (weight == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(weight)
        }

        gender.writeToParcel(dest, flags)

        dest.writeInt(totalPoints)
        dest.writeSerializable(createdAt)
        // The status is stored by its enum name, so reading a name that UserStatus does
        // not define makes valueOf throw.
        dest.writeString(registrationStatus.name)
        dest.writeString(tId)
        // Booleans become 1 or 0 and are read back as != 0, so any non-zero int restores true.
        dest.writeInt(if (isNetTMember) 1 else 0)
        dest.writeInt(if (isPremium) 1 else 0)
        dest.writeString(referralCode)
        dest.writeInt(if (isVideoRewardAvailable) 1 else 0)
        dest.writeInt(if (isHomeVideoViewed) 1 else 0)
        dest.writeInt(homeVideoGroup)
        dest.writeInt(if (isBannerAdsAvailable) 1 else 0)
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readSerializable() as LocalDate?,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        GenderKey.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readSerializable()!! as ZonedDateTime,
        UserStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0
    )

    companion object {
        /** Flag bit of the user's data among the data a fitness summary needs. */
        const val SCHEMA_VERSION = 1

        @JvmField
        val CREATOR: Parcelable.Creator<Me> = object : Parcelable.Creator<Me> {
            override fun createFromParcel(parcel: Parcel): Me {
                return Me(parcel)
            }

            override fun newArray(size: Int): Array<Me?> {
                return arrayOfNulls(size)
            }
        }
    }
}
