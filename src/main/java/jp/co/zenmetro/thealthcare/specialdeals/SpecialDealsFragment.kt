/*
 * Shows the special deals screen in Compose and wires its callbacks. A tap logs an analytics
 * event, records an affiliate impression for the tapped deal through the view model, and then
 * navigates to the deal's target. Errors go to handleError. Deals are loaded each time the view is
 * created, and content is refreshed on every start.
 */
package jp.co.zenmetro.thealthcare.specialdeals

import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import dto.SpecialDeals
import screen.the_Screen
import theme.AppTheme

/**
 * 特別なお得画面
 */
internal class SpecialDealsFragment : SpecialDealsFragmentBase() {

    private val viewModel: SpecialDealsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    the_Screen(
                        onTap = {
                            logAnalyticsEvent(AnalyticsEvent.ClickEvent.TappedAffiliateButton)
                            handleState(it)
                        },
                        onError = {
                            handleError(it)
                        },
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        super.refreshContent()
    }

    /**
     * Discards any result it receives.
     */
    override fun setResult(result: Result<Unit>) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view loads deals again.
        viewModel.loadDeals()
    }

    /**
     * Recording the impression comes first, while this fragment still handles the tap.
     */
    private fun handleState(state: SpecialDeals) {
        // The impression is recorded before navigating away.
        viewModel.recordAffiliateAdvertisementImpression(state.id)
        navigate(state.navigation)
    }

}
