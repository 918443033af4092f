/*
 * Builds the consultation fragment's navigation arguments from a Bundle, throwing unless
 * "firstcall_detail_source" is present, of a type a Bundle can store, and non-null.
 */
package app.res2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import jp.sytatro.walk.template.core.domain.value.FirstCallDetailSource
import java.io.Serializable

/**Arguments class for FirstCallDetailConsultationFragment*/
data class FirstCallDetailConsultationFragmentArgs(
    val firstcallDetailSource: FirstCallDetailSource
) : NavArgs {

    /**
     * Unlike the confirm dialog arguments, there is no toString override, so the data class
     * default is used.
     */
    companion object {
        /**@param bundle  bundle that contains this class
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): FirstCallDetailConsultationFragmentArgs {
            // Must run before bundle.get so that the stored value deserializes with the app's
            // class loader.
            bundle.setClassLoader(FirstCallDetailConsultationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("firstcall_detail_source")) {
                throw IllegalArgumentException("Required argument \"firstcall_detail_source\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(FirstCallDetailSource::class.java) && !Serializable::class.java.isAssignableFrom(FirstCallDetailSource::class.java)) {
                // Reached when FirstCallDetailSource is neither Parcelable nor Serializable; the
                // check is on the class, not the value, so every bundle fails the same way.
                throw UnsupportedOperationException(FirstCallDetailSource::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val firstcallDetailSource: FirstCallDetailSource?
            firstcallDetailSource = bundle.get("firstcall_detail_source") as FirstCallDetailSource?
            if (firstcallDetailSource == null) {
                throw IllegalArgumentException("Argument \"firstcall_detail_source\" is marked as non-null but was passed a null value.")
            }
            return FirstCallDetailConsultationFragmentArgs(firstcallDetailSource)
        }
    }

}
