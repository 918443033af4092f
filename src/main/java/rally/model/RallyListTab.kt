/*
 * Defines the rally list tabs, each pairing a title resource and a page type with a factory that
 * asks the Navigator for that tab's fragment.
 */
package rally.model

import androidx.fragment.app.Fragment
import app.navigation.Navigator
import app.navigation.args.RallyStrings
import jp.sytatro.walk.template.core.domain.value.RallyListPageType

enum class RallyListTab(
    val titleRes: Int,
    private val pageType: RallyListPageType,
    val fragmentCreator: Function2<Navigator, RallyListPageType, Fragment>
) {
    Campaign(RallyStrings.campaign, RallyListPageType.Campaign, CampaignFragmentFactory),
    Finished(RallyStrings.finished, RallyListPageType.Finished, FinishedFragmentFactory);

    /**
     * The factories are objects implementing Function2, so an entry can call
     * fragmentCreator(navigator, type), which routes to createFragment.
     */
    object CampaignFragmentFactory : Function2<Navigator, RallyListPageType, Fragment> {

        fun createFragment(navigator: Navigator, type: RallyListPageType) = navigator.rallyListFragment(type)

        override fun invoke(navigator: Navigator, type: RallyListPageType) = createFragment(navigator, type)
    }

    object FinishedFragmentFactory : Function2<Navigator, RallyListPageType, Fragment> {

        /**
         * Finished tabs get newRallyListFragment, while Campaign tabs get rallyListFragment.
         */
        fun createFragment(navigator: Navigator, type: RallyListPageType) = navigator.newRallyListFragment(type)

        override fun invoke(navigator: Navigator, type: RallyListPageType) = createFragment(navigator, type)
    }
}
