/*
 * Converts the required CouponDetailSource for the terms-of-use screen to and from a Bundle under
 * the key "coupon_source". toBundle writes it with putParcelable or putSerializable, decided by
 * which interface the CouponDetailSource class implements. fromBundle restores it after setting
 * the class loader. A type with neither interface makes both directions throw
 * UnsupportedOperationException, and a missing or null entry makes fromBundle throw
 * IllegalArgumentException. Instances compare and hash by couponSource only.
 */
package app.coupon.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

class CouponTermsOfUseFragmentArgs(
    val couponSource: CouponDetailSource
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The branch depends on the declared CouponDetailSource class, not on the runtime value,
        // so every call writes the same way. Parcelable wins when both interfaces are present.
        if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
            result.putParcelable("coupon_source", this.couponSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
            result.putSerializable("coupon_source", this.couponSource as Serializable)
        } else {
            // This is only reached when CouponDetailSource implements neither interface. An enum
            // would take the Serializable branch, since Java enums are Serializable.
            throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CouponTermsOfUseFragmentArgs

        if (couponSource != other.couponSource) return false

        return true
    }

    override fun hashCode(): Int {
        return couponSource.hashCode()
    }

    override fun toString(): String {
        return "CouponTermsOfUseFragmentArgs(couponSource=$couponSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponTermsOfUseFragmentArgs {
            bundle.classLoader = CouponTermsOfUseFragmentArgs::class.java.classLoader
            val __couponSource : CouponDetailSource?
            if (bundle.containsKey("coupon_source")) {
                if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
                    __couponSource = bundle.get("coupon_source") as CouponDetailSource?
                } else {
                    throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__couponSource == null) {
                    throw IllegalArgumentException("Argument \"coupon_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coupon_source\" is missing and does not have an android:defaultValue")
            }
            // __couponSource is non-null here, because every other path above has thrown.
            return CouponTermsOfUseFragmentArgs(__couponSource)
        }
    }
}
