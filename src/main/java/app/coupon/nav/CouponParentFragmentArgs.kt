/*
 * Reads the required CouponDetailSource from a navigation Bundle under "coupon_source" into a
 * typed object. Unlike the other argument classes here, it has no toBundle, so it only goes from
 * Bundle to object. fromBundle sets the class loader and accepts the value only when
 * CouponDetailSource is Parcelable or Serializable. It throws when the key is missing or maps to
 * null. equals and hashCode follow couponSource alone.
 */
package app.coupon.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

class CouponParentFragmentArgs(
    val couponSource: CouponDetailSource
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CouponParentFragmentArgs

        if (couponSource != other.couponSource) return false

        return true
    }

    override fun hashCode(): Int {
        return couponSource.hashCode()
    }

    override fun toString(): String {
        return "CouponParentFragmentArgs(couponSource=$couponSource)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponParentFragmentArgs {
            // This is set first so that get can resolve app classes while unmarshalling a parceled
            // Bundle.
            bundle.classLoader = CouponParentFragmentArgs::class.java.classLoader
            val __couponSource : CouponDetailSource?
            if (bundle.containsKey("coupon_source")) {
                if (Parcelable::class.java.isAssignableFrom(CouponDetailSource::class.java) ||
                            Serializable::class.java.isAssignableFrom(CouponDetailSource::class.java)) {
                    __couponSource = bundle.get("coupon_source") as CouponDetailSource?
                } else {
                    throw UnsupportedOperationException(CouponDetailSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true for a key stored with null, so null needs its own check.
                if (__couponSource == null) {
                    throw IllegalArgumentException("Argument \"coupon_source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"coupon_source\" is missing and does not have an android:defaultValue")
            }
            return CouponParentFragmentArgs(__couponSource)
        }
    }
}
