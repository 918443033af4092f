/*
 * Supplies ViewPager2 with one chart fragment for each StepCountTab, built by the navigator for
 * that tab's chart range.
 */
package tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.Navigator

/** One chart page per StepCountTab. */
class StepCountHistoryPagerAdapter(
    fragment: Fragment,
    private val navigator: Navigator,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = StepCountTab.values().size

    /**
     * The position follows the enum's declaration order: 0 is Weekly, 1 is Monthly and 2 is
     * Yearly.
     */
    override fun createFragment(position: Int): Fragment =
        navigator.chartFragment(StepCountTab.values()[position].chartRangeType)
}
