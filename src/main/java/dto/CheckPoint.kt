/*
 * Holds one checkpoint of a rally: its step, ItemStatus, base and acquired points, texts, colour
 * strings, image URLs and an optional navigation and check bonus. equals and hashCode cover all
 * twenty fields, so two instances match only when every value matches. writeToParcel flattens the
 * fields into a Parcel in declaration order, and createFromParcel reads them back by position in
 * that same order. Any field that is added, removed or reordered therefore has to change in the
 * constructor, writeToParcel and createFromParcel together.
 */
package dto

import android.os.Parcel
import android.os.Parcelable
import app.model.ItemStatus

class CheckPoint(
    val step: Long,
    val state: ItemStatus,
    val pointBase: Int,
    val pointAcquired: Int?,
    val name: String,
    val description: String,
    val hint: String,
    val checkpointTextColor: String,
    val checkpointStepCountColor: String,
    val checkpointBorderColor: String,
    val checkpointIconColor: String,
    val bonusImageUrl: String,
    val maskedBonusImageUrl: String,
    val modalNavigation: WalkNavigation?,
    val modalBonusImageUrl: String,
    val hasCheckBonus: Boolean,
    val checkBonus: CheckBonus?,
    val stepAchievementImageUrl: String?,
    val mileAchievementImageUrl: String?,
    val rallyId: Long,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckPoint) return false

        if (step != other.step) return false
        if (state != other.state) return false
        if (pointBase != other.pointBase) return false
        if (pointAcquired != other.pointAcquired) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (hint != other.hint) return false
        if (checkpointTextColor != other.checkpointTextColor) return false
        if (checkpointStepCountColor != other.checkpointStepCountColor) return false
        if (checkpointBorderColor != other.checkpointBorderColor) return false
        if (checkpointIconColor != other.checkpointIconColor) return false
        if (bonusImageUrl != other.bonusImageUrl) return false
        if (maskedBonusImageUrl != other.maskedBonusImageUrl) return false
        if (modalNavigation != other.modalNavigation) return false
        if (modalBonusImageUrl != other.modalBonusImageUrl) return false
        if (hasCheckBonus != other.hasCheckBonus) return false
        if (checkBonus != other.checkBonus) return false
        if (stepAchievementImageUrl != other.stepAchievementImageUrl) return false
        if (mileAchievementImageUrl != other.mileAchievementImageUrl) return false
        if (rallyId != other.rallyId) return false

        return true
    }

    /**
     * Each field is folded in as result = 31 * result + hash, in the same order that equals
     * compares them. A null field adds 0 and hasCheckBonus adds 1 or 0, so equal instances always
     * give equal hashes.
     */
    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + pointBase.hashCode()
        result = 31 * result + (pointAcquired?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + hint.hashCode()
        result = 31 * result + checkpointTextColor.hashCode()
        result = 31 * result + checkpointStepCountColor.hashCode()
        result = 31 * result + checkpointBorderColor.hashCode()
        result = 31 * result + checkpointIconColor.hashCode()
        result = 31 * result + bonusImageUrl.hashCode()
        result = 31 * result + maskedBonusImageUrl.hashCode()
        result = 31 * result + (modalNavigation?.hashCode() ?: 0)
        result = 31 * result + modalBonusImageUrl.hashCode()
        result = 31 * result + (if (hasCheckBonus) 1 else 0)
        result = 31 * result + (checkBonus?.hashCode() ?: 0)
        result = 31 * result + (stepAchievementImageUrl?.hashCode() ?: 0)
        result = 31 * result + (mileAchievementImageUrl?.hashCode() ?: 0)
        result = 31 * result + rallyId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CheckPoint(step=$step, state=$state, pointBase=$pointBase, pointAcquired=$pointAcquired, name=$name, " +
              "description=$description, hint=$hint, checkpointTextColor=$checkpointTextColor, " +
              "checkpointStepCountColor=$checkpointStepCountColor, checkpointBorderColor=$checkpointBorderColor, " +
              "checkpointIconColor=$checkpointIconColor, bonusImageUrl=$bonusImageUrl, " +
              "maskedBonusImageUrl=$maskedBonusImageUrl, modalNavigation=$modalNavigation, " +
              "modalBonusImageUrl=$modalBonusImageUrl, hasCheckBonus=$hasCheckBonus, checkBonus=$checkBonus, " +
              "stepAchievementImageUrl=$stepAchievementImageUrl, mileAchievementImageUrl=$mileAchievementImageUrl, " +
              "rallyId=$rallyId)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeLong(step)
        // The enum is stored by its constant name and turned back with ItemStatus.valueOf, so a
        // name that no longer exists in ItemStatus at read time throws IllegalArgumentException.
        out.writeString(state.name)
        out.writeInt(pointBase)
        // A nullable Int is written as a presence flag and then the value: null writes only 0,
        // while 5 writes 1 and then 5. The reader checks the flag before it reads a second Int.
        if (pointAcquired == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(pointAcquired)
        }
        out.writeString(name)
        out.writeString(description)
        out.writeString(hint)
        out.writeString(checkpointTextColor)
        out.writeString(checkpointStepCountColor)
        out.writeString(checkpointBorderColor)
        out.writeString(checkpointIconColor)
        out.writeString(bonusImageUrl)
        out.writeString(maskedBonusImageUrl)
        // Nested Parcelables use the same flag scheme, and the nested object writes its own fields
        // inline into this Parcel. Its CREATOR must read exactly what its writeToParcel wrote, or
        // every later field is read from the wrong position.
        if (modalNavigation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            modalNavigation.writeToParcel(out, flags)
        }
        out.writeString(modalBonusImageUrl)
        // The Boolean is stored as 1 or 0 and read back as readInt() != 0.
        out.writeInt(if (hasCheckBonus) 1 else 0)
        if (checkBonus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            checkBonus.writeToParcel(out, flags)
        }
        // These two nullable Strings need no flag, because writeString and readString carry null
        // directly.
        out.writeString(stepAchievementImageUrl)
        out.writeString(mileAchievementImageUrl)
        out.writeLong(rallyId)
    }

    companion object CREATOR : Parcelable.Creator<CheckPoint> {
        /**
         * Arguments are positional and Kotlin evaluates them left to right, so each read takes the
         * next value in the order writeToParcel wrote it. Each !! on a non-null String throws
         * NullPointerException if the Parcel holds null at that position, which happens when the
         * write and read orders drift apart.
         */
        override fun createFromParcel(source: Parcel): CheckPoint {
            return CheckPoint(
                source.readLong(),
                ItemStatus.valueOf(source.readString()!!),
                source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else WalkNavigation.CREATOR.createFromParcel(source),
                source.readString()!!,
                source.readInt() != 0,
                if (source.readInt() == 0) null else CheckBonus.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readLong()
            )
        }

        override fun newArray(size: Int): Array<CheckPoint?> {
            return arrayOfNulls(size)
        }
    }
}
