/*
 * Gives the view pager a page adapter and links it to the tab layout. Each tab is titled from the
 * RallyListTab entry at its position, starting from the Campaign page type.
 */
package jp.sytatro.walk.template.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.args.RallyListPageAdapter
import com.google.android.material.tabs.TabLayoutMediator
import jp.sytatro.walk.template.core.domain.value.RallyListPageType
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.rally.databinding.FragmentRallyTabBinding
import rally.model.RallyListTab

/**
 * The campaign and finished rally lists as two tabs of a pager, opened on the campaign tab.
 */
class RallyTabFragment : RallyTabHiltFragment() {
    private var binding: FragmentRallyTabBinding by autoClearedValue()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRallyTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before the mediator's attach(), which throws if the pager has
        // none.
        binding.viewPager.adapter = RallyListPageAdapter(this, RallyListPageType.Campaign, appNavigator)
        // The position indexes RallyListTab.values(), so the enum needs at least as many entries
        // as the adapter has pages. Position 0 takes the first entry.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(RallyListTab.values()[position].titleRes)
        }.attach()
    }

    /**
     * A no-op hook: this screen does nothing with results.
     */
    override fun setResult(result: Result<Unit>) {}
}
