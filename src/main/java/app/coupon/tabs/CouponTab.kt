/*
 * Lists the coupon screen's tabs. Each tab pairs a title string resource and a coupon type with a
 * factory that asks a Navigator for the Fragment to show for a given CouponDetailSource.
 */
package app.coupon.tabs

import androidx.fragment.app.Fragment
import app.coupon.nav.CouponStringResources
import app.model.CouponType
import app.navigation.Navigator
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

/**
 * fragmentFactory builds a new Fragment on each call. The Navigator passed in chooses the concrete
 * Fragment, and both tabs forward the same CouponDetailSource to it.
 */
enum class CouponTab(
    val titleRes: Int,
    private val type: CouponType,
    val fragmentFactory: (Navigator, CouponDetailSource) -> Fragment
) {
    Detail(
        titleRes = CouponStringResources.couponDetailTab,
        type = CouponType.Detail,
        fragmentFactory = { navigator, couponDetailSource ->
            navigator.couponListFragment(couponDetailSource)
        },
    ),
    TermsOfUse(
        titleRes = CouponStringResources.couponTermsOfUseTab,
        type = CouponType.TermsOfUse,
        fragmentFactory = { navigator, couponDetailSource ->
            navigator.couponFragment(couponDetailSource)
        },
    ),
    ;
}
