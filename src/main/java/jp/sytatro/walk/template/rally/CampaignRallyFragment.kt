/*
 * Shows a list of campaign rallies and routes a tap on a rally to a dialog or a detail screen.
 * onCreateView inflates the binding, and onViewCreated then installs the list adapter, starts
 * observing the view model's UI state and asks it to load. ResultObserver turns each state into
 * progress-bar visibility, empty text or list rows. Each row gets a RallyClickHandler, which
 * chooses the destination from the rally's status.
 */
package jp.sytatro.walk.template.rally

import com.xwray.groupie.GroupieAdapter
import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import dto.CampaignItem
import dto.CampaignRally
import dto.CampaignRallyList
import dto.CampaignStatus
import app.rally.items.RallyItem
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.domain.value.RallyDetailSource
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import app.databinding4.HeaderBaseBinding
import app.navigation.args.CampaignRallyFragmentArgs
import app.walk.Resource
import app.walk.Resource.ResourceStatus

class CampaignRallyFragment: CampaignRallyFragmentBase() {

    /**
     * This is assigned in onCreateView, so every helper and the observer below may read it only
     * after that call.
     */
    private var binding: HeaderBaseBinding by autoClearedValue()

    /**
     * The view model is scoped to this fragment, so the loaded state is kept across view
     * recreation.
     */
    private val viewModel: CampaignRallyViewModel by viewModels()

    private val args: CampaignRallyFragmentArgs by navArgs()


    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = layoutManager

        val recyclerViewItemAnimator = binding.listView.itemAnimator
        // With change animations off, rows that only change content are redrawn in place instead
        // of cross-fading on each update.
        if (recyclerViewItemAnimator is SimpleItemAnimator){
            recyclerViewItemAnimator.supportsChangeAnimations = false
        }

        // The observer submits rows only when this adapter is a GroupieAdapter, so it must be set
        // before any result arrives.
        val adapter = GroupieAdapter()
        binding.listView.adapter = adapter

    }

    private fun setupViewModel() {
        // Because the observer is tied to the view lifecycle, it stops before the binding it
        // writes to goes away.
        viewModel.getUiState().observe(viewLifecycleOwner, ResultObserver())
    }

    override fun onResume() {
        super.onResume()
        val simpleName = this.javaClass.simpleName
        // These two screen-view events are logged on every resume, including the return from the
        // detail activity started by RallyClickHandler.
        logAnalyticsEvent(AnalyticsEvent.ScreenViewEvent.CampaignRally(simpleName))
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewRallyCampaigns)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: adapter first, then the observer, then the load, so that whatever
        // state the load produces finds both in place.
        setupRecyclerView()
        setupViewModel()
        // This runs each time the view is created, so a recreated view fetches the list again.
        viewModel.loadRally()
    }

    override fun setResult(result: Result<Unit>) {
        // ダミー
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // It is inflated without a parent container; the fragment attaches the returned root
        // itself.
        binding = HeaderBaseBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Maps each Resource status to the screen; every status except LOADING ends with the progress
     * bar hidden.
     */
    private inner class ResultObserver: (Resource<CampaignItem>) -> Unit {
        override fun invoke(state: Resource<CampaignItem>) {
            when(state.status){
                ResourceStatus.INITIAL -> {
                    binding.progressBar.hide()
                }
                ResourceStatus.LOADING -> {
                    binding.progressBar.show()
                }
                ResourceStatus.SUCCESS -> {
                    // One handler is shared by all rows built from this result.
                    val clickHandler = RallyClickHandler()
                    // Null data, or data that is not a CampaignRallyList, leaves the list as it
                    // was; only the progress bar is hidden.
                    state.data?.let { item ->
                        if (item is CampaignRallyList) {
                            // The rows keep the order of campaignRallies.
                            val rallyItemList = ArrayList<RallyItem.CampaignRallyItem>()
                            for (rally in item.campaignRallies) {
                                val rallyItem = RallyItem.CampaignRallyItem(rally, clickHandler)
                                rallyItemList.add(rallyItem)
                            }

                            // An empty result shows the empty text and clears the
                            // adapter.
                            if (rallyItemList.isEmpty()){
                                binding.titleText.visibility = View.VISIBLE
                                val adapter = binding.listView.adapter
                                if (adapter is GroupieAdapter) {
                                    adapter.clear()
                                }
                            } else {
                                // 非表示にする
                                binding.titleText.visibility = View.GONE
                                val adapter = binding.listView.adapter
                                if (adapter is GroupieAdapter) {
                                    // The adapter compares the new rows with its current ones and
                                    // applies only the changes.
                                    adapter.update(rallyItemList)
                                }
                            }
                        }
                    }
                    binding.progressBar.hide()
                }
                ResourceStatus.ERROR -> {
                    // An ERROR without an error object only hides the progress bar.
                    state.error?.let { handleError(it) }
                    binding.progressBar.hide()
                }
            }

        }

        private inner class RallyClickHandler:(CampaignRally)->Unit {
            override fun invoke(rally: CampaignRally) {

                // NotStarted and Started open the same dialog with the rally as a ListSource.
                // Active and Finished both start the detail activity with the rally's sheetId and
                // differ only in the source type. Any other status ignores the tap.
                when(rally.status) {
                    CampaignStatus.NotStarted -> {
                        appNavigator.showCampaignRallyDialog(findNavController(), CampaignRallyDialogSource.ListSource(rally))
                    }
                    CampaignStatus.Started -> {
                        appNavigator.showCampaignRallyDialog(findNavController(), CampaignRallyDialogSource.ListSource(rally))
                    }
                    CampaignStatus.Active -> {
                        startActivity(appNavigator.newRallyDetailIntent(RallyDetailSource.Campaign(rally.campaignResource.sheetId)))
                    }
                    CampaignStatus.Finished -> {
                        startActivity(appNavigator.newRallyDetailIntent(RallyDetailSource.Finished(rally.campaignResource.sheetId)))
                    }
                    else -> {}
                }
            }
        }
    }

    companion object{
        /**
         * The arguments go into the fragment's bundle, where navArgs reads them.
         */
        fun newInstance(args: CampaignRallyFragmentArgs): Fragment {
            val fragment = CampaignRallyFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

}
