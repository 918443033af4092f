/*
 * Parcels a user's gender, an optional birthday, and optional height and weight. The birthday goes
 * through Java serialization, which can carry null itself. The doubles use an explicit 0/1 flag
 * before the value, because a primitive double cannot be null. The creator reads in exactly this
 * order.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.GenderKey
import org.threeten.bp.LocalDate

data class UserInfo(
    val gender: GenderKey,
    val birthday: LocalDate?,
    val height: Double?,
    val weight: Double?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        gender.writeToParcel(out, flags)
        out.writeSerializable(birthday)
        // For example, a height of 170.5 writes 1 and then 170.5. A null height writes only 0, so
        // the next int read is weight's flag.
        if (height == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(height)
        }
        if (weight == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeDouble(weight)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = UserInfoCreator()
        class UserInfoCreator: Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo = UserInfo(
                gender = GenderKey.CREATOR.createFromParcel(parcel),
                birthday = parcel.readSerializable() as LocalDate?,
                height = if(parcel.readInt() == 0) null else parcel.readDouble(),
                weight = if(parcel.readInt() == 0) null else parcel.readDouble()
            )
            override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
        }
    }
}
