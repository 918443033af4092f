/*
 * Rebuilds the campaign rally appeal dialog's arguments from a navigation Bundle that must hold a
 * non-null "campaign_rally_dialog_source" entry. The only entry point is fromBundle. It fixes the
 * Bundle's class loader, checks that the argument type can travel in a Bundle, and reads the
 * value. It rejects a missing key and a null value before building the data class.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import java.io.Serializable

data class CampaignRallyAppealDialogFragmentArgs(
    val campaignRallyDialogSource: CampaignRallyDialogSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignRallyAppealDialogFragmentArgs {
            // The class loader is set before any read so that the Bundle can unparcel app-defined
            // classes; reading a custom Parcelable with the wrong loader can fail to find its
            // class.
            bundle.classLoader = CampaignRallyAppealDialogFragmentArgs::class.java.classLoader
            val __campaignRallyDialogSource: CampaignRallyDialogSource?
            if (bundle.containsKey("campaign_rally_dialog_source")) {
                // An enum passes this check because every Kotlin enum class extends
                // java.lang.Enum, which implements Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CampaignRallyDialogSource::class.java) &&
                        !Serializable::class.java.isAssignableFrom(CampaignRallyDialogSource::class.java)) {
                    throw UnsupportedOperationException(CampaignRallyDialogSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                __campaignRallyDialogSource = bundle.get("campaign_rally_dialog_source") as CampaignRallyDialogSource?
                if (__campaignRallyDialogSource == null) {
                    throw IllegalArgumentException("Argument \"campaign_rally_dialog_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campaign_rally_dialog_source\" is missing and does not have an android:defaultValue")
            }
            return CampaignRallyAppealDialogFragmentArgs(__campaignRallyDialogSource)
        }
    }
}
