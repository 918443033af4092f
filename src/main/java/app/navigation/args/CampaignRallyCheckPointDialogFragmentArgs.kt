/*
 * Rebuilds the check point dialog's arguments for the campaign rally from a Bundle that carries a
 * required, non-null "check_point_action". fromBundle sets the class loader and verifies that the
 * type is Parcelable or Serializable. It then reads, casts and null-checks the value, and throws
 * before construction if any step fails.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import java.io.Serializable

data class CampaignRallyCheckPointDialogFragmentArgs(
    val checkPointAction: CheckPointDetailAction
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignRallyCheckPointDialogFragmentArgs {
            // This must come before the get call below, or a Parcelable value may not be
            // resolvable to its class.
            bundle.classLoader = CampaignRallyCheckPointDialogFragmentArgs::class.java.classLoader
            val __checkPointAction: CheckPointDetailAction?
            if (bundle.containsKey("check_point_action")) {
                if (!Parcelable::class.java.isAssignableFrom(CheckPointDetailAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CheckPointDetailAction::class.java)) {
                    throw UnsupportedOperationException(CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This cast does not fall back to null. A non-null value of another type stored
                // under this key throws ClassCastException here.
                __checkPointAction = bundle.get("check_point_action") as CheckPointDetailAction?
                if (__checkPointAction == null) {
                    throw IllegalArgumentException("Argument \"check_point_action\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"check_point_action\" is missing and does not have an android:defaultValue")
            }
            return CampaignRallyCheckPointDialogFragmentArgs(__checkPointAction)
        }
    }
}
