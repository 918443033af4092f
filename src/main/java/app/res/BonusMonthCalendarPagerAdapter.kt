/*
 * Feeds a ViewPager2 one page per entry of pointCalendarMonthList, and each page is a fragment
 * that the navigator builds for that month's source.
 */
package app.res

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.sytatro.walk.template.core.domain.value.BonusMonthCalendarSource
import app.navigation.Navigator

class BonusMonthCalendarPagerAdapter(
    fragment: Fragment,
    val pointCalendarMonthList: List<BonusMonthCalendarSource>,
    private val navigator: Navigator,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pointCalendarMonthList.size

    /**
     * position runs from 0 to itemCount minus 1 and indexes the list directly.
     */
    override fun createFragment(position: Int): Fragment {
        return navigator.bonusCalendarFragment(pointCalendarMonthList[position])
    }
}
