/*
 * Moves the dialog's one required argument into and out of a navigation Bundle under the key
 * agcod_point_exchange. toBundle picks putParcelable or putSerializable by testing at run time
 * which interface AgcodPointExchange implements, and fromBundle runs the same test and throws if
 * neither holds. fromBundle also throws IllegalArgumentException when the key is absent or maps to
 * null, so a built instance always carries a value. Equality and hash use only that value.
 */
package generated

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange

/**
 * Navigation arguments of the Amazon-gift exchange dialog: the exchange whose gift code it shows,
 * under "agcod_point_exchange" as the dialog's action puts it.
 */
class AmazonGiftExchangeDialogFragmentArgs(
    val agcodPointExchange: AgcodPointExchange
) : NavArgs {
    /**
     * The casts below are guarded by isAssignableFrom tests that the compiler does not follow, so
     * its warning about them is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AgcodPointExchange::class.java)) {
            result.putParcelable("agcod_point_exchange", this.agcodPointExchange as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AgcodPointExchange::class.java)) {
            result.putSerializable("agcod_point_exchange", this.agcodPointExchange as Serializable)
        } else {
            throw UnsupportedOperationException(AgcodPointExchange::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AmazonGiftExchangeDialogFragmentArgs

        if (agcodPointExchange != other.agcodPointExchange) return false

        return true
    }

    override fun hashCode(): Int {
        return agcodPointExchange.hashCode()
    }

    override fun toString(): String {
        return "AmazonGiftExchangeDialogFragmentArgs(agcodPointExchange=$agcodPointExchange)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AmazonGiftExchangeDialogFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // class.
            bundle.classLoader = AmazonGiftExchangeDialogFragmentArgs::class.java.classLoader
            val __agcodPointExchange : AgcodPointExchange?
            if (bundle.containsKey("agcod_point_exchange")) {
                if (Parcelable::class.java.isAssignableFrom(AgcodPointExchange::class.java) ||
                            Serializable::class.java.isAssignableFrom(AgcodPointExchange::class.java)) {
                    // bundle.get returns whichever form was stored, and the nullable cast lets a
                    // stored null reach the explicit check below.
                    __agcodPointExchange = bundle.get("agcod_point_exchange") as AgcodPointExchange?
                } else {
                    throw UnsupportedOperationException(AgcodPointExchange::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__agcodPointExchange == null) {
                    throw IllegalArgumentException("Argument \"agcod_point_exchange\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists for this argument, so a missing key is always an error.
                throw IllegalArgumentException("Required argument \"agcod_point_exchange\" is missing and does not have an android:defaultValue")
            }
            return AmazonGiftExchangeDialogFragmentArgs(__agcodPointExchange)
        }
    }
}
