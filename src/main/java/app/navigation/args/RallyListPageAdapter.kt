/*
 * Feeds a ViewPager2 one page per RallyListTab entry. Each page's fragment is built by that
 * entry's fragmentCreator, which receives the navigator and the page type given to the
 * constructor.
 */
package app.navigation.args

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import jp.sytatro.walk.template.core.domain.value.RallyListPageType
import app.navigation.Navigator
import rally.model.RallyListTab

class RallyListPageAdapter(
    fragment: Fragment,
    private val rallyListPage: RallyListPageType,
    private val navigator: Navigator
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        // The page count follows the number of RallyListTab entries, so it stays in step with the
        // enum.
        return RallyListTab.values().count()
    }

    override fun createFragment(position: Int): Fragment {
        // The position selects an entry in declaration order, so valid positions run from 0 up to
        // getItemCount minus one.
        return RallyListTab.values()[position]
            .fragmentCreator
            .invoke(navigator, rallyListPage)
    }
}
