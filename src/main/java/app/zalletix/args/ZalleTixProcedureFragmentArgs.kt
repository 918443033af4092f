/*
 * Reads the procedure screen's three required arguments from a navigation Bundle; each missing key
 * throws IllegalArgumentException, and t_id also throws when it is present but null.
 */
package app.zalletix.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ZalleTixProcedureFragmentArgs(
    val tId: String,
    val isMember: Boolean,
    val fromZalleTixStatus: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ZalleTixProcedureFragmentArgs {
            bundle.classLoader = ZalleTixProcedureFragmentArgs::class.java.classLoader
            val tId: String? = if (bundle.containsKey("t_id")) {
                bundle.getString("t_id")
            } else {
                throw IllegalArgumentException("Required argument \"t_id\" is missing and does not have an android:defaultValue")
            }
            // containsKey passes even when the stored value is null, so this separate check is
            // what keeps t_id non-null for the constructor.
            if (tId == null) {
                throw IllegalArgumentException("Argument \"t_id\" is marked as non-null but was passed a null value.")
            }
            // A missing Boolean key throws rather than falling back to getBoolean's false default.
            val isMember: Boolean = if (bundle.containsKey("is_member")) {
                bundle.getBoolean("is_member")
            } else {
                throw IllegalArgumentException("Required argument \"is_member\" is missing and does not have an android:defaultValue")
            }
            // The property fromZalleTixStatus is read from the key from_special_contract_status,
            // so a sender must use that key name.
            val fromZalleTixStatus: Boolean = if (bundle.containsKey("from_special_contract_status")) {
                bundle.getBoolean("from_special_contract_status")
            } else {
                throw IllegalArgumentException("Required argument \"from_special_contract_status\" is missing and does not have an android:defaultValue")
            }
            return ZalleTixProcedureFragmentArgs(tId, isMember, fromZalleTixStatus)
        }
    }
}
