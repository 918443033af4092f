package app.coupon.nav

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.coupon.tabs.CouponTab
import app.navigation.Navigator
import jp.sytatro.walk.template.core.domain.value.CouponDetailSource

/**
 * クーポン利用画面タブレイアウトアダプター
 *
 * @property couponDetailSource クーポン利用画面SOURCE
 * @property navigator ナビゲーター
 */
class CouponPagerAdapter(
    fragment: Fragment,
    private val couponDetailSource: CouponDetailSource,
    private val navigator: Navigator,
) : FragmentStateAdapter(fragment) {
    /**
     * 要素数
     */
    override fun getItemCount() = CouponTab.values().count()

    /**
     * ポジションに応じたフラグメントを生成する
     */
    override fun createFragment(position: Int) = CouponTab.values()[position]
        .fragmentFactory.invoke(navigator, couponDetailSource)
}
