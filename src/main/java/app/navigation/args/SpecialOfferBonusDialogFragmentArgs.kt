/*
 * Rebuilds the special offer bonus dialog's arguments from a Bundle with two required keys:
 * "check_point_action", which may be null, and "image_url", which must be non-null. fromBundle
 * reads the action first and then the URL, and throws as soon as one is missing. Both values pass
 * unchanged into the data class.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import java.io.Serializable

data class SpecialOfferBonusDialogFragmentArgs(
    val checkPointAction: CheckPointDetailAction?,
    val imageUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpecialOfferBonusDialogFragmentArgs {
            // The class loader is set before either read so that a parcelled action can be
            // resolved.
            bundle.classLoader = SpecialOfferBonusDialogFragmentArgs::class.java.classLoader
            
            // A present key holding null is accepted and yields a null action, matching the
            // nullable property; only a missing key fails.
            val checkPointAction: jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction?
            if (bundle.containsKey("check_point_action")) {
                if (!Parcelable::class.java.isAssignableFrom(jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction::class.java) &&
                        !Serializable::class.java.isAssignableFrom(jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction::class.java)) {
                    throw UnsupportedOperationException(jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A non-null value of another type still throws ClassCastException from this cast.
                checkPointAction = bundle.get("check_point_action") as jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction?
            } else {
                throw IllegalArgumentException("Required argument \"check_point_action\" is missing and does not have an android:defaultValue")
            }
            
            val imageUrl: String
            if (bundle.containsKey("image_url")) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so either case raises the non-null error.
                imageUrl = bundle.getString("image_url") ?: throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
            }
            // The action is checked before the URL, so when both keys are missing the error names
            // check_point_action.
            return SpecialOfferBonusDialogFragmentArgs(checkPointAction, imageUrl)
        }
    }
}
