/*
 * Builds PolicyConsentsFragmentArgs from a Bundle. The PolicyInfo under "policy_info" is
 * mandatory, and a missing key, a null value or a type that is neither Parcelable nor Serializable
 * raises an exception.
 */
package app.dialog.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo

data class PolicyConsentsFragmentArgs(
    val policyInfo: PolicyInfo,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PolicyConsentsFragmentArgs {
            // Setting the class loader before any read lets the bundle resolve the PolicyInfo
            // class.
            bundle.classLoader = PolicyConsentsFragmentArgs::class.java.classLoader
            val __policyInfo : PolicyInfo?
            if (bundle.containsKey("policy_info")) {
                // Depends only on the declared PolicyInfo type, never on what the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(PolicyInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(PolicyInfo::class.java)) {
                    __policyInfo = bundle.get("policy_info") as PolicyInfo?
                } else {
                    throw UnsupportedOperationException(PolicyInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present but null value is also an error, so the returned args always carry a
                // PolicyInfo.
                if (__policyInfo == null) {
                    throw IllegalArgumentException("Argument \"policy_info\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"policy_info\" is missing and does not have an android:defaultValue")
            }
            return PolicyConsentsFragmentArgs(__policyInfo)
        }
    }
}
