/*
 * Shows step-count history as swipeable tabs and, when the user's data allows it, a banner ad.
 * onCreateView inflates and stores the binding. onViewCreated then registers the ad observer,
 * wires the pager to the tab strip, and only after that asks the view model to load, so the
 * observer is in place before the value arrives. A screen-view event is logged on each onStart.
 */
package jp.sytatro.walk.template.stepcount

import app.ads.BannerAdLoader
import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.stepcount.databinding.FragmentStepCountHistoryBinding
import app.walk.BannerAd
import tabs.StepCountHistoryPagerAdapter
import tabs.StepCountTab

@AndroidEntryPoint
class StepCountHistoryFragment : StepCountHistoryFragmentBase() {
    private val viewModel: StepCountHistoryViewModel by viewModels()
    private var binding: FragmentStepCountHistoryBinding by autoClearedValue()

    companion object {
        private fun configureTab(fragment: StepCountHistoryFragment, tab: TabLayout.Tab, position: Int) {
            // Each title comes from the StepCountTab entry whose index equals the pager position,
            // so the adapter must not expose more pages than there are entries.
            tab.text = fragment.requireContext().resources.getString(StepCountTab.values()[position].titleRes)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val executedBinding = FragmentStepCountHistoryBinding.inflate(inflater)
        binding = executedBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeAdvertisement()
        setupTabs()
        viewModel.loadHistory()
    }

    override fun onStart() {
        super.onStart()
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewSteps)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun setResult(result: Result<Unit>) {}

    private fun observeAdvertisement() {
        // Runs for each value posted. True loads a banner into adContainer; false leaves the
        // container untouched.
        viewModel.history.observe(viewLifecycleOwner) { isAvailable ->
            if (isAvailable) {
                BannerAdLoader()
                    .loadBanner(binding.adContainer, BannerAd.StepHistory) { event: AnalyticsEvent ->
                        logAnalyticsEvent(
                            event
                        )
                    }
            }
        }
    }

    private fun setupTabs() {
        binding.viewPager.adapter = StepCountHistoryPagerAdapter(this, appNavigator)
        // attach() makes the mediator call configureTab for each page, so the adapter has to be
        // set first.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, position: Int ->
            configureTab(
                this,
                tab,
                position
            )
        }.attach()
    }
}
