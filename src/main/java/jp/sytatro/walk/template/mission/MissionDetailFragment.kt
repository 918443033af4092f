/*
 * Shows one mission's details as a vertical list whose rows are built from view-model LiveData,
 * and routes the rows' clicks back to the view model. onViewCreated installs the adapter,
 * registers every observer and then asks the view model to load the mission. setupRecyclerView
 * must run before observeMissions, because bindMissionItems reads the adapter back from the
 * RecyclerView and does nothing unless it is a GroupieAdapter. Other view-model states open alert
 * and mile dialogs, start a share, play a rewarded video or log analytics events, and each
 * resolved mission is forwarded to the host activity.
 */
package jp.sytatro.walk.template.mission

import com.xwray.groupie.GroupieAdapter
import app.model.AnalyticsEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.walk.Resource
import dagger.hilt.android.AndroidEntryPoint
import go.StringResources
import dto.CampaignItem
import dto.OfferItem
import mission.items.MissionItem
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.VideoRewardBonusDialogFragment
import jp.sytatro.walk.template.mission.databinding.FragmentMissionDetailBinding
import navargs.MissionDetailFragmentArgs
import ads.rewarded.RewardedVideoController
import mission.MissionDetailDependencyOne

@AndroidEntryPoint
internal class MissionDetailFragment : MissionDetailFragmentBase(), VideoRewardBonusDialogFragment.Listener {

    /**
     * The view model is created lazily through the injected assisted factory, with the mission id
     * from the navigation arguments, so both must be available the first time viewModel is read.
     */
    private val viewModel: MissionDetailViewModel by viewModels {
        MissionDetailViewModel.provideFactory(viewModelAssistedFactory, args.missionId)
    }
    val args by navArgs<MissionDetailFragmentArgs>()
    private var binding by autoClearedValue<FragmentMissionDetailBinding>()

    /**
     * Stays null unless the hosting activity implements MissionListener, in which case detailState
     * updates are dropped.
     */
    private var listener: MissionListener? = null

    /**
     * Keeps the last scroll listener that was added so the next addLoadMoreListener call can
     * remove it first.
     */
    private var loadMoreListener: RecyclerView.OnScrollListener? = null

    @Inject
    lateinit var viewModelAssistedFactory: MissionDetailViewModel.AssistedFactory

    @Inject
    lateinit var videoRewardHelper: RewardedVideoController

    @Inject
    lateinit var snsShareHelper: MissionDetailDependencyOne

    override fun onConfirm() {}

    /**
     * When the video reward bonus dialog is dismissed, the mission is loaded again so the list
     * reflects its current state.
     */
    override fun onDismissed() {
        viewModel.loadMission()
    }

    override fun setResult(result: Result<Unit>) {}

    companion object {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is MissionListener) listener = activity as? MissionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMissionDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        observeMissions()
        observeBackgroundImage()
        // Called after all observers are registered, so the load's results reach the handlers set
        // up above.
        viewModel.loadMission()
    }

    private fun observeBackgroundImage() {
        viewModel.messageState.observe(viewLifecycleOwner) { imageUrl ->
            appNavigator.showCheckPointWithTitle(findNavController(), null, imageUrl)
        }
    }

    private fun observeViewModel() {
        viewModel.errorState.observe(viewLifecycleOwner) { errorMessage ->
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.AppError(
                    null,
                    errorMessage,
                    resources.getString(StringResources.ok),
                    null,
                    true
                )
            )
        }

        // Every mission emitted by detailState is passed to the host listener, if there is one.
        viewModel.detailState.observe(viewLifecycleOwner) { mission ->
            listener?.onMissionSelected(mission)
        }

        // The referral code is substituted into the share message format string, and the resulting
        // text is handed to the share helper.
        viewModel.completionEvent.observe(viewLifecycleOwner) { referralCode ->
            val shareText: String = requireContext().getString(StringResources.referral_share_message, referralCode)
            snsShareHelper.share(requireContext(), shareText)
        }

        // The emitted video id is captured by both callbacks, so completing and cancelling are
        // reported to the view model for that same video.
        viewModel.rewardState.observe(viewLifecycleOwner) { videoId ->
            videoRewardHelper.showMissionVideo(
                activity = requireActivity(),
                awardMiles = {
                    viewModel.completeVideoReward(videoId)
                },
                postCancelingVideo = {
                    viewModel.cancelVideoReward(videoId)
                },
                logEvent = {
                    logAnalyticsEvent(it)
                },
                handleError = {
                    handleError(it)
                }
            )
        }

        viewModel.progressState.observe(viewLifecycleOwner) { imageUrl ->
            appNavigator.showAcquiredMileDialog(
                findNavController(),
                imageUrl,
                AcquiredMileDialogType.NORMAL
            )
        }

        // The flag tells whether a mission video was watched before: then only completion is logged.
        // After the first video, the view model records that one was watched.
        viewModel.rewardEvent.observe(viewLifecycleOwner) { isLastReward ->
            if (isLastReward) {
                logAnalyticsEvent(AnalyticsEvent.RewardedVideoEvent.CompletedVideoAtMissionScreen)
            } else {
                logAnalyticsEvent(AnalyticsEvent.RewardedVideoEvent.CompletedFirstVideoAtMissionScreen)
                viewModel.saveMissionVideoRewardWatched()
            }
        }
    }

    // Logs an analytics event once the list has been scrolled to its end and stopped.
    private fun addLoadMoreListener() {
        // Removing the previous listener keeps at most one attached, because this method can run
        // once per OfferResult on every bind, and stacked listeners would log the same event
        // several times.
        loadMoreListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false only when the list cannot move further down;
                // also requiring SCROLL_STATE_IDLE makes the event fire when scrolling comes to
                // rest at the bottom, again on each such stop.
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    logAnalyticsEvent(AnalyticsEvent.RewardedVideoEvent.ScrolledToBottomAtMissionScreen)
                }
            }
        }.also { loadMoreListener = it })
    }

    private fun setupRecyclerView() {
        val adapter = GroupieAdapter()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerView.layoutManager = layoutManager
        // bindMissionItems later reads this adapter back from the RecyclerView.
        binding.recyclerView.adapter = adapter
    }

    private fun observeMissions() {
        viewModel.mergedLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.ResourceStatus.INITIAL -> binding.progressView.hide()
                Resource.ResourceStatus.LOADING -> binding.progressView.show()
                Resource.ResourceStatus.SUCCESS -> {
                    // When the data is null the observer returns early and the list keeps its
                    // current rows.
                    val items = resource.data as List<CampaignItem>? ?: return@observe
                    bindMissionItems(items)
                }
                Resource.ResourceStatus.ERROR -> {
                    // The error is forwarded only if present, while the progress view is hidden in
                    // either case.
                    resource.error?.let { handleError(it) }
                    binding.progressView.hide()
                }
            }
        }
    }

    private fun bindMissionItems(list: List<CampaignItem>) {
        val adapter = binding.recyclerView.adapter
        if (adapter is GroupieAdapter) {
            // Flattens every campaign item into rows: an Offer with three options yields Reward,
            // UserConsent, three SelectableOption and Submit rows, six in all, an OfferResult
            // yields Reward, Share, TaskList and VideoReward rows, four in all, and any other item
            // type adds none.
            val totalItems = list.fold(mutableListOf<MissionItem>()) { acc, item ->
                when (item) {
                    is OfferItem.Offer -> {
                        acc.add(MissionItem.RewardItem(item))
                        acc.add(MissionItem.UserConsentItem(item) { navigation ->
                            navigate(navigation)
                        })
                        // One selectable row per task option, kept in the option order; each click
                        // sends that option to the view model.
                        acc += item.task.options.mapTo(mutableListOf()) { option ->
                            MissionItem.SelectableOptionItem(option) {
                                viewModel.selectMissionOption(it)
                            }
                        }
                        acc += MissionItem.SubmitItem(item) {
                            // The view model receives the context together with the submitted
                            // item.
                            viewModel.confirmSelection(requireContext(), it)
                        }
                    }
                    is OfferItem.OfferResult -> {
                        acc += MissionItem.RewardItem(item)
                        acc += MissionItem.ShareItem(item) {
                            logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickShareButtonMission)
                            viewModel.requestReferralShare()
                        }
                        acc += MissionItem.TaskListItem(item)
                        // A walk click selects the mission, marks it as navigated, navigates only
                        // when the mission has a navigation value, and logs the click.
                        acc += MissionItem.VideoRewardItem(
                            offerResult = item,
                            onWalkClicked = { mission ->
                                viewModel.selectMission(mission)
                                viewModel.onMissionNavigated()
                                mission.navigation?.let { navigation -> navigate(navigation) }
                                logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickMissionNavigation)
                            },
                            onVideoClicked = {
                                viewModel.requestVideoReward()
                            }
                        )
                        // The bottom-scroll listener is attached only for results that show a
                        // video reward; otherwise a listener from an earlier bind stays in place.
                        if (item.shouldDisplayVideoReward) addLoadMoreListener()
                    }
                    else -> {}
                }
                acc
            }
            // An empty result leaves the previously shown rows on screen rather than clearing
            // them.
            if (totalItems.isNotEmpty()) {
                adapter.update(totalItems)
            }
        }
        // Runs even when the adapter is not a GroupieAdapter or no rows were built.
        binding.progressView.hide()
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, including returns from the video or other
        // screens.
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewMissionDetail)
    }

    override fun onPause() {
        super.onPause()
        // refreshContent from the base class runs every time the fragment pauses.
        refreshContent()
    }

    /**
     * Implemented by the host activity, which receives each OfferResult emitted by detailState.
     */
    interface MissionListener {
        fun onMissionSelected(item: OfferItem.OfferResult)
    }
}
