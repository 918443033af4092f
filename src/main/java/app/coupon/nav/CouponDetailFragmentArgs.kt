/*
 * Moves the one required CouponDetailSource between a navigation Bundle and a typed object, under
 * the key "coupon_source". toBundle chooses putParcelable or putSerializable by checking, through
 * reflection on the declared class, which interface CouponDetailSource implements. fromBundle sets
 * the class loader, reads the value back, and throws when the key is absent or holds null. equals,
 * hashCode and toString look at couponSource alone, so two instances are equal exactly when their
 * sources are equal.
 */
package app.coupon.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

class CouponDetailFragmentArgs(
    val couponSource: CouponDetailSource
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is always written
        // as a Parcelable. The test is on the declared type, not the value, so every call takes
        // the same branch.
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

        other as CouponDetailFragmentArgs

        if (couponSource != other.couponSource) return false

        return true
    }

    override fun hashCode(): Int {
        return couponSource.hashCode()
    }

    override fun toString(): String {
        return "CouponDetailFragmentArgs(couponSource=$couponSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponDetailFragmentArgs {
            // The loader must be set before get, or unmarshalling a parceled app class may fail to
            // find that class.
            bundle.classLoader = CouponDetailFragmentArgs::class.java.classLoader
            val __couponSource : CouponDetailSource?
            if (bundle.containsKey("coupon_source")) {
                if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
                    __couponSource = bundle.get("coupon_source") as CouponDetailSource?
                } else {
                    throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value passes containsKey but is rejected here.
                if (__couponSource == null) {
                    throw IllegalArgumentException("Argument \"coupon_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coupon_source\" is missing and does not have an android:defaultValue")
            }
            return CouponDetailFragmentArgs(__couponSource)
        }
    }
}
