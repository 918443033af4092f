/*
 * Shows a paged list of campaign items in a RecyclerView inside a NestedScrollView, driven by
 * MissionViewModel. onViewCreated builds the list, subscribes to the view model's mutex and
 * combinedState LiveData, then requests pages. Scrolling to the bottom asks for the next page.
 * Tapping a mission opens its detail screen through refreshLauncher, and coming back from that
 * screen reloads the pages. The loading status of each state shows or hides loadingView, and
 * errors go to handleError.
 */
package jp.sytatro.walk.template.mission

import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupieAdapter
import dto.BannerAd
import dto.CampaignItem
import dto.Mission
import jp.sytatro.walk.template.core.domain.value.MissionDetailSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.mission.databinding.FragmentMissionBinding
import missionlist.MissionListItem
import app.walk.Resource

/**
 * ミッション一覧画面
 */
class MissionFragment : MissionFragmentBase() {
    private var binding by autoClearedValue<FragmentMissionBinding>()
    private val viewModel by viewModels<MissionViewModel>()
    /**
     * Registered while the fragment is being constructed, which registerForActivityResult
     * requires. Any result, whatever its code, reloads the pages so the list shows changes made on
     * the detail screen.
     */
    private val refreshLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.reloadPages()
        }

    override fun onResume() {
        super.onResume()
        val tag = MissionFragment::class.java.simpleName
        logAnalyticsEvent(AnalyticsEvent.ScreenViewEvent.Mission(tag))
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewMission)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from other screens, not only the first display.
        super.refreshContent()
    }

    private fun observeViewModel() {
        // Each value emitted by mutex is wrapped as an offer-wall URL and opened in a web screen.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.mutex.observe(viewLifecycleOwner) {
            startActivity(appNavigator.newWebIntent(WebUrl.OfferWallAdvertisement(it)))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before the observers run, because a state can arrive at once.
        // reloadPages comes last so its states reach attached observers.
        setupRecyclerView()
        observeViewModel()
        observeMissions()
        viewModel.reloadPages()
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding.missionList.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }

        with(binding.missionList) {
            setLayoutManager(layoutManager)
            setAdapter(GroupieAdapter())
        }
        // スクロールイベントをリッスン
        binding.scrollView.setOnScrollChangeListener { view: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (view.getChildAt(view.childCount - 1) != null && scrollY >= view.getChildAt(view.childCount - 1).measuredHeight - view.measuredHeight
                && scrollY > oldScrollY
            ) {
                // Fires only while scrolling down, once scrollY reaches the last child's height
                // minus the viewport height. For example, with content of 3000 and a viewport of
                // 1000, any downward move at scrollY 2000 or more qualifies.
                viewModel.loadNextPage() // ミッション追加読込
            }
        }
    }

    private fun observeMissions() {
        viewModel.combinedState.observe(viewLifecycleOwner, { state: Resource<List<CampaignItem>> ->
            when (state.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    val items = state.data
                    if (items != null) {
                        // Items that are neither Mission nor BannerAd map to null and are dropped,
                        // so they never appear.
                        val missions = items.mapNotNull { item ->
                            when (item) {
                                is Mission -> {
                                    MissionListItem.MissionRow(
                                        item,
                                        { data -> // ミッションタップ
                                            refreshLauncher.launch(
                                                appNavigator.newMissionDetailIntent(
                                                    MissionDetailSource.Campaign(
                                                        data.id
                                                    )
                                                )
                                            )
                                        },
                                    )
                                }

                                is BannerAd -> {
                                    // BannerAd items become retry rows. A tap logs a click event
                                    // and reloads from the first page.
                                    MissionListItem.RetryRow { refreshMissions() }
                                }

                                else -> null
                            }
                        }
                        (binding.missionList.adapter as? GroupieAdapter)?.apply {
                            // Groupie diffs the new rows against the current ones. When data is
                            // null, the old rows stay but the loading view is still hidden.
                            update((missions))
                        }
                    }
                    binding.loadingView.hide()
                }

                Resource.ResourceStatus.LOADING -> {
                    binding.loadingView.show()
                }

                Resource.ResourceStatus.INITIAL -> {
                    binding.loadingView.hide()
                }

                Resource.ResourceStatus.ERROR -> {
                    state.error?.let {
                        // A null error only hides the loading view.
                        handleError(it)
                    }
                    binding.loadingView.hide()
                }
            }
        })
    }

    private fun refreshMissions() {
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.TappedOfferwallCell)
        viewModel.loadFirstPage()
    }

    /**
     * Results passed here are ignored.
     */
    override fun setResult(result: Result<Unit>) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMissionBinding.inflate(inflater)
        // binding must be set here before onViewCreated reads it.
        return binding.root
    }
}
