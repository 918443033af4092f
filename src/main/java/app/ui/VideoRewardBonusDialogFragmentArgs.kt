/*
 * Rebuilds the two required arguments of a video reward bonus dialog from a Bundle. These are an
 * image URL string under "bonus_image_url" and an AcquiredMileDialogType under
 * "acquired_mile_dialog_typ". The string is read first, so a failure there throws before the
 * second key is examined. A missing key or a null value throws IllegalArgumentException.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import androidx.navigation.NavArgs
import java.io.Serializable

data class VideoRewardBonusDialogFragmentArgs(
    val bonusImageUrl: String,
    val acquiredMileDialogTyp: AcquiredMileDialogType
) : NavArgs {

    companion object {
        @Suppress("unused")
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoRewardBonusDialogFragmentArgs {
            // Set first, so the AcquiredMileDialogType value can be resolved from this class's
            // loader when the bundle is read.
            bundle.classLoader = VideoRewardBonusDialogFragmentArgs::class.java.classLoader
            val __bonusImageUrl: String?
            if (bundle.containsKey("bonus_image_url")) {
                // getString needs no type test. A key mapped to a non-String value yields null
                // here and so triggers the non-null error below.
                __bonusImageUrl = bundle.getString("bonus_image_url")
                if (__bonusImageUrl == null) {
                    throw IllegalArgumentException("Argument \"bonus_image_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bonus_image_url\" is missing and does not have an android:defaultValue")
            }
            val __acquiredMileDialogType: AcquiredMileDialogType?
            if (bundle.containsKey("acquired_mile_dialog_typ")) {
                // The test is on the declared class only. The value's runtime type is checked by
                // the cast below, which throws ClassCastException on a mismatch.
                if (Parcelable::class.java.isAssignableFrom(AcquiredMileDialogType::class.java) ||
                    Serializable::class.java.isAssignableFrom(AcquiredMileDialogType::class.java)
                ) {
                    __acquiredMileDialogType =
                        bundle.get("acquired_mile_dialog_typ") as AcquiredMileDialogType?
                    if (__acquiredMileDialogType == null) {
                        throw IllegalArgumentException("Argument \"acquired_mile_dialog_typ\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        AcquiredMileDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"acquired_mile_dialog_typ\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order: URL first, dialog type second.
            return VideoRewardBonusDialogFragmentArgs(__bonusImageUrl, __acquiredMileDialogType)
        }
    }
}
