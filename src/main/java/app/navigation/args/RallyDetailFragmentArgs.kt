/*
 * Rebuilds the rally detail screen's arguments from a Bundle that must carry a non-null
 * "rally_detail_source". fromBundle sets the class loader and checks that the type can be stored
 * in a Bundle. It then reads, casts and null-checks the value before building the data class.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import java.io.Serializable

data class RallyDetailFragmentArgs(
    val rallyDetailSource: RallyDetailSource
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RallyDetailFragmentArgs {
            // This must run before the read below, or an app-defined Parcelable may fail to load.
            bundle.classLoader = RallyDetailFragmentArgs::class.java.classLoader
            val __rallyDetailSource: RallyDetailSource?
            if (bundle.containsKey("rally_detail_source")) {
                if (!Parcelable::class.java.isAssignableFrom(RallyDetailSource::class.java) &&
                        !Serializable::class.java.isAssignableFrom(RallyDetailSource::class.java)) {
                    throw UnsupportedOperationException(RallyDetailSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A non-null value of another type under this key throws ClassCastException
                // instead of becoming null.
                __rallyDetailSource = bundle.get("rally_detail_source") as RallyDetailSource?
                if (__rallyDetailSource == null) {
                    throw IllegalArgumentException("Argument \"rally_detail_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rally_detail_source\" is missing and does not have an android:defaultValue")
            }
            return RallyDetailFragmentArgs(__rallyDetailSource)
        }
    }
}
