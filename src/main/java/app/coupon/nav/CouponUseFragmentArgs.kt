/*
 * Carries the required CouponDetailSource for the coupon-use screen between a Bundle and a typed
 * object, keyed "coupon_source". toBundle stores the value as a Parcelable if the
 * CouponDetailSource class implements Parcelable, otherwise as a Serializable, and fails if it
 * implements neither. fromBundle sets the class loader, reads the key back, and throws
 * IllegalArgumentException when the key is missing or its value is null. equals, hashCode and
 * toString use couponSource only.
 */
package app.coupon.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

class CouponUseFragmentArgs(
    val couponSource: CouponDetailSource
) : NavArgs {
    /**
     * The suppression covers the casts below, which the compiler may flag. The isAssignableFrom
     * checks run before each cast.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
            result.putParcelable("coupon_source", this.couponSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
            result.putSerializable("coupon_source", this.couponSource as Serializable)
        } else {
            throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CouponUseFragmentArgs

        if (couponSource != other.couponSource) return false

        return true
    }

    override fun hashCode(): Int {
        return couponSource.hashCode()
    }

    override fun toString(): String {
        return "CouponUseFragmentArgs(couponSource=$couponSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponUseFragmentArgs {
            // This must come before get so that parceled app classes resolve with this class's
            // loader.
            bundle.classLoader = CouponUseFragmentArgs::class.java.classLoader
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
                // This is thrown for any Bundle that lacks the key, since there is no fallback
                // value.
                throw IllegalArgumentException("Required argument \"coupon_source\" is missing and does not have an android:defaultValue")
            }
            return CouponUseFragmentArgs(__couponSource)
        }
    }
}
