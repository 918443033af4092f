/*
 * Carries the one required argument of the mission detail screen, a MissionDetailSource, and moves
 * it to and from a Bundle under the key mission_detail_source. toBundle and fromBundle must use
 * the same key and the same Parcelable-or-Serializable choice so that a value written by one is
 * read back by the other. equals and hashCode depend only on that argument.
 */
package navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.MissionDetailSource

/**
 * Navigation arguments of the mission detail screen: the mission to show, under
 * "mission_detail_source" as the detail activity puts it.
 */
class MissionDetailFragmentArgs(
    val missionId: MissionDetailSource
) : NavArgs {
    /**
     * Picks the Bundle method from the declared class, not the instance: Parcelable is tried
     * first, then Serializable, and a class with neither throws; the cast warning is suppressed
     * because the compiler cannot see this runtime check.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MissionDetailSource::class.java)) {
            result.putParcelable("mission_detail_source", this.missionId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MissionDetailSource::class.java)) {
            result.putSerializable("mission_detail_source", this.missionId as Serializable)
        } else {
            throw UnsupportedOperationException(MissionDetailSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MissionDetailFragmentArgs

        if (missionId != other.missionId) return false

        return true
    }

    override fun hashCode(): Int {
        return missionId.hashCode()
    }

    override fun toString(): String {
        return "MissionDetailFragmentArgs(missionId=$missionId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissionDetailFragmentArgs {
            // Set before reading so the Bundle can resolve the argument's class when it unparcels
            // or deserializes the value.
            bundle.classLoader = MissionDetailFragmentArgs::class.java.classLoader
            val __missionId : MissionDetailSource?
            if (bundle.containsKey("mission_detail_source")) {
                if (Parcelable::class.java.isAssignableFrom(MissionDetailSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(MissionDetailSource::class.java)) {
                    __missionId = bundle.get("mission_detail_source") as MissionDetailSource?
                } else {
                    throw UnsupportedOperationException(MissionDetailSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected, as is a missing key below, because the
                // argument has no default value.
                if (__missionId == null) {
                    throw IllegalArgumentException("Argument \"mission_detail_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mission_detail_source\" is missing and does not have an android:defaultValue")
            }
            return MissionDetailFragmentArgs(__missionId)
        }
    }
}
