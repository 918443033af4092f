/*
 * Packs and unpacks the single required CouponDetailSource for navigation to the pager screen,
 * stored under "coupon_source". toBundle writes it as a Parcelable or a Serializable, depending on
 * which interface the CouponDetailSource class implements, and throws
 * UnsupportedOperationException if it implements neither. fromBundle reverses this and rejects a
 * missing key or a null value with IllegalArgumentException. Equality and hashing depend only on
 * couponSource.
 */
package app.coupon.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

class CouponPagerFragmentArgs(
    val couponSource: CouponDetailSource
) : NavArgs {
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
        // This is an exact class comparison. A null other gives a null class here, so the result
        // is false.
        if (javaClass != other?.javaClass) return false

        other as CouponPagerFragmentArgs

        if (couponSource != other.couponSource) return false

        return true
    }

    override fun hashCode(): Int {
        return couponSource.hashCode()
    }

    override fun toString(): String {
        return "CouponPagerFragmentArgs(couponSource=$couponSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponPagerFragmentArgs {
            bundle.classLoader = CouponPagerFragmentArgs::class.java.classLoader
            val __couponSource : CouponDetailSource?
            if (bundle.containsKey("coupon_source")) {
                if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
                    // get returns an untyped value. The nullable cast lets a stored null through
                    // to the check below, while a value of another type throws ClassCastException.
                    __couponSource = bundle.get("coupon_source") as CouponDetailSource?
                } else {
                    throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__couponSource == null) {
                    throw IllegalArgumentException("Argument \"coupon_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a missing key is always an error.
                throw IllegalArgumentException("Required argument \"coupon_source\" is missing and does not have an android:defaultValue")
            }
            return CouponPagerFragmentArgs(__couponSource)
        }
    }
}
