/*
 * Carries the rally list page type into the campaign rally screen in both directions. toBundle and
 * fromBundle form a pair that must agree on the "rally_page_type" key. toBundle chooses Parcelable
 * over Serializable when writing. fromBundle reads with an untyped get, so a value stored in
 * either form comes back. Both methods reject a type that is neither Parcelable nor Serializable.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.RallyListPageType
import java.io.Serializable

data class CampaignRallyFragmentArgs(
    val rallyPageType: RallyListPageType
) : NavArgs {
    /**
     * Parcelable is tried first. For an enum, the Serializable branch is taken unless the enum
     * also implements Parcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RallyListPageType::class.java)) {
            result.putParcelable("rally_page_type", this.rallyPageType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RallyListPageType::class.java)) {
            result.putSerializable("rally_page_type", this.rallyPageType as Serializable)
        } else {
            // This branch is reached only when the type implements neither interface. The same
            // check in fromBundle throws the same exception.
            throw UnsupportedOperationException(RallyListPageType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignRallyFragmentArgs {
            // The class loader is assigned before reading so that parcelled values of app classes
            // can be resolved.
            bundle.classLoader = CampaignRallyFragmentArgs::class.java.classLoader
            val __rallyPageType: RallyListPageType?
            if (bundle.containsKey("rally_page_type")) {
                if (!Parcelable::class.java.isAssignableFrom(RallyListPageType::class.java) &&
                        !Serializable::class.java.isAssignableFrom(RallyListPageType::class.java)) {
                    throw UnsupportedOperationException(RallyListPageType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A missing key, a null value and a value of the wrong type each end in an
                // exception, so no holder is built without a valid page type.
                __rallyPageType = bundle.get("rally_page_type") as RallyListPageType?
                if (__rallyPageType == null) {
                    throw IllegalArgumentException("Argument \"rally_page_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rally_page_type\" is missing and does not have an android:defaultValue")
            }
            return CampaignRallyFragmentArgs(__rallyPageType)
        }
    }
}
