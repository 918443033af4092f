/*
 * Reads the completion screen's single required Boolean from a navigation Bundle, throwing
 * IllegalArgumentException when the is_member key is absent instead of defaulting.
 */
package app.zalletix.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalleTixProcedureCompletedFragmentArgs(
    val isMember: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalleTixProcedureCompletedFragmentArgs {
            bundle.classLoader = ZalleTixProcedureCompletedFragmentArgs::class.java.classLoader
            // containsKey is checked because getBoolean alone would return false for a missing
            // key.
            val isMember: Boolean = if (bundle.containsKey("is_member")) {
                bundle.getBoolean("is_member")
            } else {
                throw IllegalArgumentException("Required argument \"is_member\" is missing and does not have an android:defaultValue")
            }
            return ZalleTixProcedureCompletedFragmentArgs(isMember)
        }
    }
}
