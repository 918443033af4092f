/*
 * Shows the rally home screen as a vertical list built from RallyViewModel state, and turns the
 * results of the checkpoint, campaign, bonus, video-reward, fitness and alert dialogs into
 * navigation or view model reloads. onViewCreated ties the view model's LiveData to this view's
 * lifecycle. rallyState feeds submitRallyItems, which wraps each rally entry in a
 * RallyItem2.RallyHeaderItem whose click lambdas open more dialogs. Those dialogs report back
 * through the listener overrides at the bottom. A broadcast receiver is registered in onStart and
 * removed in onStop, and the permission steps run in order: location, then notification, then
 * requestGoogleSignIn.
 */
package jp.sytatro.walk.template.rally

import com.xwray.groupie.GroupieAdapter
import app.model.AnalyticsEvent
import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.BannerAdLoader
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import app.walk.BannerAd
import app.walk.Cancellation
import app.walk.Resource
import app.walk.ResultStatus
import rally.model.RallyContent
import dagger.hilt.android.AndroidEntryPoint
import errors.ErrorCode
import dto.AppConfig
import dto.CampaignEntry
import dto.CampaignItem
import dto.CampaignRally
import dto.CampaignResource
import dto.CampaignStatus
import dto.WalkNavigation
import app.rally.items.RallyItem2
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.WalkError
import jp.sytatro.walk.template.core.domain.value.AcquiredMileDialogType
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.domain.value.CheckPointDetailAction
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.VideoRewardBonusDialogFragment
import app.databinding4.ListBaseBinding
import app.nav.action.ActionCodes
import app.navigation.args.RallyMiscIds
import app.navigation.args.RallyStrings
import ads.rewarded.RewardedVideoController
import mission.MissionDetailDependencyOne
import strings.StringResources
import app.display.dpToPx

@AndroidEntryPoint
class RallyFragment : RallyHiltFragment(),
    CheckPointBonusDialogFragment.CheckPointListener,
    CheckPointDialogFragment.CheckPointListener,
    CampaignRallyCheckPointDialogFragment.Listener,
    ExplainGoogleFitDialogFragment.ConfirmListener,
    SpecialOfferBonusDialogFragment.OfferActionListener,
    CampaignRallyAppealDialogFragment.Listener,
    VideoRewardBonusDialogFragment.Listener {
    /**
     * Supplies packageName, which builds the package URI when the location-permission alert sends
     * the user to the app's system settings.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Plays the home rewarded video each time videoRewardCount emits, and passes its outcome back
     * to the view model through callbacks.
     */
    @Inject
    lateinit var videoRewardHelper: RewardedVideoController

    /**
     * Used only by the share lambda in submitRallyItems to hand the combined step and referral
     * text to the platform share flow.
     */
    @Inject
    lateinit var snsShareHelper: MissionDetailDependencyOne

    /**
     * Scoped to this fragment, so the same RallyViewModel survives configuration changes for as
     * long as the fragment stays on the back stack.
     */
    private val viewModel by viewModels<RallyViewModel>()
    /**
     * Assigned in onCreateView and read by observers and callbacks tied to viewLifecycleOwner, so
     * it is only read while a view exists.
     */
    private var binding: ListBaseBinding by autoClearedValue()

    /**
     * Below Android 13 there is no runtime notification permission, so the notification step is
     * skipped there. The location check further down runs on every version.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permission ->
            // Granted and requested paths both end in requestGoogleSignIn: the notification
            // launcher calls it whatever the user answers, so denying notifications never blocks
            // the flow.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // Before Android 13 no notification prompt exists, so sign-in follows the
                // permission result straight away.
                requestGoogleSignIn()
            } else if (hasNotificationPermission()) {
                requestGoogleSignIn()
            } else {
                // Sign-in is not called on this path here: notificationPermissionLauncher's
                // callback calls it once the user answers.
                requestNotificationPermission()
                logAnalyticsEvent(AnalyticsEvent.NotificationPermissionEvent.NotificationPermissionRequested)
            }

            // The granted map is not consulted; the live permission state is read again, so a
            // location permission granted earlier also counts.
            if (!hasLocationPermission()) {
                // The alert is answered in onResult, where OK opens the app's system settings page
                // so the user can grant location by hand.
                appNavigator.showAlertDialog(
                    findNavController(),
                    AlertDialogArgs.LocationPermissionError(
                        null,
                        resources.getString(StringResources.locationPermissionError),
                        resources.getString(StringResources.settingOpen),
                        resources.getString(StringResources.cancel),
                        false,
                    ),
                )
            }
        }

    /**
     * requestGoogleSignIn runs after both grant and deny; only the logged event differs.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
            if (permission) {
                // Either result only changes which analytics event is logged before sign-in goes
                // on.
                logAnalyticsEvent(AnalyticsEvent.NotificationPermissionEvent.NotificationPermissionGranted)
            } else {
                logAnalyticsEvent(AnalyticsEvent.NotificationPermissionEvent.NotificationPermissionDenied)
            }
            requestGoogleSignIn()
        }

    /**
     * Any broadcast whose action matches the filter built in registerRallyUpdateReceiver makes the
     * view model refresh steps, whatever extras the intent carries.
     */
    private val rallyUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            viewModel.updateStepsOnResume()
        }
    }

    /**
     * ACCESS_FINE_LOCATION is the only permission checked here; coarse location alone counts as
     * not granted.
     */
    private fun hasLocationPermission(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Above Android P (API 29 and later), activity recognition is a runtime permission, so both it
     * and fine location are needed. Older versions check location only.
     */
    private fun hasFitnessPermissions(): Boolean = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACTIVITY_RECOGNITION,
        ) == PackageManager.PERMISSION_GRANTED && hasLocationPermission()
    } else {
        hasLocationPermission()
    }

    private fun requestFitnessPermissionsIfNeeded() {
        // Returns before requireContext or findNavController could throw, because setResult may
        // arrive after the fragment has left its host.
        if (!isAdded) {
            return
        }

        if (!hasFitnessPermissions()) {
            // Without the permissions the current dialog is simply dismissed and sign-in is
            // skipped; granting them again goes through onConfirmed.
            appNavigator.dismissDialog(findNavController())
        } else {
            requestGoogleSignIn()
        }
    }

    /**
     * Makes each header item a fixed share of the free height. Example: root height 2000px, 48dp
     * toolbar at density 3 = 144px, spacing 32px gives (2000 − 176) × 0.74 = 1349.76, truncated to
     * 1349.
     */
    private fun calculateItemHeight(): Int {
        val recyclerSize = Point().apply {
            set(binding.root.width, binding.root.height)
        }
        // Only the height is used; the width stored in the Point plays no part in the result.
        val height = recyclerSize.y
        val toolBarHeight = 48.dpToPx(requireContext())
        val spacing = requireContext().resources.getDimension(RallyMiscIds.rallySpacingResId)
        // The sum is done in Float because spacing is a Float dimension, and toInt drops the
        // fraction. If the root has not been laid out yet, its height is 0 and the result is
        // negative.
        return ((height - (toolBarHeight + spacing)) * 0.74).toInt()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, so the root view's layout params are set when the returned
        // view is attached.
        binding = ListBaseBinding.inflate(inflater)
        return binding.root
    }

    private fun hasNotificationPermission(): Boolean = ContextCompat.checkSelfPermission(
        requireContext(),
        Manifest.permission.POST_NOTIFICATIONS,
    ) == PackageManager.PERMISSION_GRANTED

    /**
     * Reached from the header's get-more-mile button (through retryRally) and from onConfirm, so
     * both log the same popup click event before loading rally points.
     */
    private fun reloadRally() {
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickGetMoreMileFromPopup)
        viewModel.loadRallyPoint()
    }

    private fun retryRally() {
        reloadRally()
    }

    private fun openRewardHistory() {
        // Logs the rally-button event and then opens the help intent from appNavigator.
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickRallyButton)
        startActivity(appNavigator.newHelpIntent())
    }

    private fun showBonusDetail(priority: Int) {
        // The video is not shown here; loadVideoReward leads to a videoRewardCount emission, and
        // its observer starts the rewarded video.
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.HomeVideoReward(priority))
        viewModel.loadVideoReward()
    }

    private fun registerRallyUpdateReceiver() {
        // The action string must match the one used by the sender, or onReceive never fires.
        val filter = IntentFilter()
        filter.addAction("android.intent.action.RallyUpdate")
        // From Android 13 an exported/not-exported flag must be given when registering a runtime
        // receiver; older versions take only the receiver and filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireContext().registerReceiver(
                rallyUpdateReceiver,
                filter,
                Context.RECEIVER_EXPORTED,
            )
        } else {
            requireContext().registerReceiver(
                rallyUpdateReceiver,
                filter,
            )
        }
    }

    private fun requestNotificationPermission() {
        // Only called on Android 13 or later, from the location callback, because
        // POST_NOTIFICATIONS is a runtime permission only there.
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun requestLocationPermissions() {
        // Same API split as hasFitnessPermissions: on API 29 and later activity recognition is
        // requested together with fine location, in one system prompt.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            locationPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACTIVITY_RECOGNITION,
                ),
            )
        } else {
            locationPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        }
    }

    private fun observeAdState() {
        // A new banner load is started for every true emission, so repeated true values each load
        // again into rootLayout; false leaves the layout unchanged.
        viewModel.canRewardLiveData.observe(viewLifecycleOwner) {
            if (it) {
                BannerAdLoader().loadBanner(
                    binding.rootLayout,
                    BannerAd.Home,
                ) { event ->
                    logAnalyticsEvent(event)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Shown through showCheckPointDialog without a title image, while stepItemPairs below
        // carries its own title image as the pair's second value.
        viewModel.currentStepItem.observe(viewLifecycleOwner) { data ->
            dispatchCheckPointAction(
                CheckPointDetailAction.PassingAction(
                    checkPointItemData = data,
                    rallyTitleImage = null,
                ),
            )
        }

        viewModel.stepItemPairs.observe(viewLifecycleOwner) { data ->
            appNavigator.showCheckPointAction(
                findNavController(),
                CheckPointDetailAction.PassingAction(
                    checkPointItemData = data.first,
                    rallyTitleImage = data.second,
                ),
            )
        }

        // awardMiles claims the reward, while a cancelled video instead cancels the daily video
        // reward.
        viewModel.videoRewardCount.observe(viewLifecycleOwner) {
            videoRewardHelper.showHomeVideo(
                activity = requireActivity(),
                awardMiles = {
                    viewModel.claimReward(it)
                },
                postCancelingVideo = {
                    viewModel.cancelDailyVideoReward(it)
                },
                logEvent = { event ->
                    logAnalyticsEvent(event)
                },
                handleError = { error ->
                    handleError(error)
                },
            )
        }

        // Each reward amount opens the acquired-mile dialog in its message variant.
        viewModel.rewardPoints.observe(viewLifecycleOwner) {
            appNavigator.showAcquiredMileDialog(
                findNavController(),
                it,
                AcquiredMileDialogType.WITH_MESSAGE,
            )
        }

        // A false value marks the first video, which also records that the home video was watched.
        viewModel.rewardEvent.observe(viewLifecycleOwner) {
            if (it) {
                logAnalyticsEvent(AnalyticsEvent.RewardedVideoEvent.CompletedVideoAtHomeScreen)
            } else {
                logAnalyticsEvent(AnalyticsEvent.RewardedVideoEvent.CompletedFirstVideoAtHomeScreen)
                viewModel.saveHomeVideoRewardWatched()
            }
        }

        // The emitted value is wrapped in WebUrl.OfferWallRecommend and opened through a web
        // intent.
        viewModel.rallyPointEvent.observe(viewLifecycleOwner) {
            startActivity(
                appNavigator.newWebIntent(WebUrl.OfferWallRecommend(it)),
            )
        }
    }

    private fun setupRecyclerView() {
        // The adapter starts empty; rows arrive only when rallyState reaches INITIAL or SUCCESS
        // and submitRallyItems calls updateAsync.
        val adapter = GroupieAdapter()
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        (binding.listView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

        // Turning off change animations lets a changed header rebind in place, without the
        // cross-fade between old and new holders on every state update.
        binding.listView.layoutManager = layoutManager
        binding.listView.adapter = adapter
    }

    private fun observeUiState() {
        // LOADING shows the progress bar. INITIAL hides it right away, while SUCCESS leaves hiding
        // it to the updateAsync callback.
        viewModel.rallyState.observe(viewLifecycleOwner) { state ->
            when (state.status) {
                Resource.ResourceStatus.LOADING -> {
                    // The progress bar stays visible until a later INITIAL or ERROR state, or
                    // until the SUCCESS update finishes.
                    binding.progressBar.show()
                }

                Resource.ResourceStatus.INITIAL -> {
                    @Suppress("UNCHECKED_CAST")
                    (state.data as? List<CampaignItem>)?.let { submitRallyItems(it) }
                    binding.progressBar.hide()
                }

                Resource.ResourceStatus.ERROR -> {
                    state.error?.let { error ->
                        if (error is WalkError && error.code == ErrorCode.CampaignRallyEnded.code) {
                            val currentDestination =
                                findNavController().currentDestination?.id
                            // Skips showing a second alert while an alert dialog is already the
                            // current destination, so repeated error states do not stack dialogs.
                            if (currentDestination != ActionCodes.alertDialog) {
                                appNavigator.showAlertDialog(
                                    findNavController(),
                                    AlertDialogArgs.CampaignRallyEnded(
                                        null,
                                        resources.getString(RallyStrings.endedCampaignRallyMessage),
                                        resources.getString(RallyStrings.close),
                                        null,
                                        false,
                                    ),
                                )
                            }
                        } else {
                            handleError(error)
                        }
                    }
                    binding.progressBar.hide()
                }

                // A data value that is not a List leaves the list and the progress bar unchanged.
                Resource.ResourceStatus.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    (state.data as? List<CampaignItem>)?.let { submitRallyItems(it) }
                }
            }
        }
    }

    private fun dispatchCheckPointAction(action: CheckPointDetailAction) {
        // Every checkpoint action sent through here opens the checkpoint dialog.
        // onCheckPointClosed and onCheckPointConfirmed use it to chain one dialog after another.
        appNavigator.showCheckPointDialog(findNavController(), action)
    }

    /**
     * If the adapter is not a GroupieAdapter, nothing is submitted and the progress bar is not
     * hidden here.
     */
    @Suppress("DEPRECATION")
    private fun submitRallyItems(data: List<CampaignItem>) {
        val adapter = binding.listView.adapter

        // Each click lambda checks isAdded because a row can be tapped after the fragment is
        // detached, when startActivity or findNavController would throw.
        val onMileClick = {
            if (isAdded) {
                logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickMileIcon)
                startActivity(appNavigator.newRewardIntent())
            }
        }

        val onWebUrlClick: (WebUrl) -> Unit = { webUrl ->
            if (isAdded) {
                startActivity(appNavigator.newWebIntent(webUrl))
            }
        }

        val onCheckPointClick: (CampaignEntry.CheckPoint) -> Unit = { item ->
            if (isAdded) {
                // Normal rally checkpoints open the detail screen, while campaign checkpoints open
                // the action screen; both are wrapped as NormalAction.
                when (item) {
                    is CampaignEntry.CheckPoint.NormalCheckPoint, is CampaignEntry.CheckPoint.NormalGoal -> {
                        appNavigator.showCheckPointDetail(
                            findNavController(),
                            CheckPointDetailAction.NormalAction(item),
                        )
                    }

                    is CampaignEntry.CheckPoint.CampaignCheckPoint, is CampaignEntry.CheckPoint.CampaignGoal -> {
                        appNavigator.showCheckPointAction(
                            findNavController(),
                            CheckPointDetailAction.NormalAction(item),
                        )
                    }
                }
            }
        }

        // Every campaign start click builds a CampaignRally with Active status around the clicked
        // resource before opening the campaign dialog.
        val onCampaignClick: (CampaignResource) -> Unit = {
            appNavigator.showCampaignRallyDialog(
                findNavController(),
                CampaignRallyDialogSource.RallySource(
                    CampaignRally(
                        status = CampaignStatus.Active,
                        campaignResource = it,
                    ),
                ),
            )
        }

        val onFitnessHint = {
            if (isAdded) {
                appNavigator.showAlertDialog(
                    findNavController(),
                    AlertDialogArgs.FitnessHint(
                        null,
                        resources.getString(RallyStrings.fitnessNotAvailableHint),
                        resources.getString(RallyStrings.fitnessBugReportCheck),
                        resources.getString(RallyStrings.close),
                        false,
                    ),
                )
            }
        }

        if (adapter is GroupieAdapter) {
            val itemList = mutableListOf<RallyItem2>()
            for (itemType in data) {
                // Entries that are not RallyContent are skipped and add no row.
                if (itemType !is RallyContent) {
                    continue
                }
                // Only entries whose grid holds exactly six items become header rows. Any other
                // size asks the view model for step counts and ends the loop, so later entries are
                // not built, but rows built so far are still submitted.
                if (itemType.checkPointGridData.size == 6) {
                    // The step text and the referral string are joined with no separator. Step
                    // text "A" and share text "B" are shared as "AB".
                    val onShareClick: (String) -> Unit = { stepText ->
                        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickShareButtonHome)
                        val shareText =
                            getString(RallyStrings.shareReferralCode, itemType.me.referralCode)
                        snsShareHelper.share(requireContext(), "$stepText$shareText")
                    }

                    // calculateItemHeight is read now, at submit time, so the row height reflects
                    // the root size when this state arrived.
                    itemList.add(
                        RallyItem2.RallyHeaderItem(
                            rallyData = itemType,
                            itemHeight = calculateItemHeight(),
                            mileClickListener = onMileClick,
                            rallyLimitErrorClickListener = onWebUrlClick,
                            checkPointClickListener = onCheckPointClick,
                            campaignCheckPointStartClickListener = onCampaignClick,
                            rallyStepCountHintClickListener = onFitnessHint,
                            shareButtonClickListener = onShareClick,
                            rallyListClickListener = { openRewardHistory() },
                            videoRewardClickListener = { showBonusDetail(itemType.me.homeVideoGroup) },
                            getMoreMileClickListener = { retryRally() },
                        ),
                    )
                } else {
                    // Incomplete rally data: reload the step counts and stop building the list
                    viewModel.loadStepCounts()
                    break
                }
            }

            // updateAsync diffs against the current rows and then calls back. The isAdded check
            // keeps binding from being read after the fragment is gone. An empty itemList clears
            // the list.
            adapter.updateAsync(itemList) {
                if (isAdded) {
                    binding.progressBar.hide()
                }
            }
        }
    }

    /**
     * The cancel path reloads through the view model directly, with no analytics, unlike
     * onConfirm.
     */
    override fun onCancelled() {
        viewModel.reloadRally()
    }

    override fun onConfirm() {
        reloadRally()
    }

    override fun onCheckPointClosed(action: CheckPointDetailAction?) {
        // Pops the dialog that just closed before opening the next one, so the back stack holds
        // one checkpoint dialog at a time.
        findNavController().popBackStack()

        if (action != null) {
            dispatchCheckPointAction(action)
        }
    }

    override fun onActionSelected(action: CheckPointDetailAction) {
        // Normal checkpoints always go on to their detail screen. Campaign checkpoints act only
        // for PassingAction: a goal reloads the whole rally, anything else refreshes step counts.
        // Other data types do nothing.
        val checkPointItemData = action.checkPointItemData

        when (checkPointItemData) {
            is CampaignEntry.CheckPoint.NormalCheckPoint, is CampaignEntry.CheckPoint.NormalGoal -> {
                Firebase.crashlytics.log("CheckPointBonusDialogDismiss: normal rally")
                appNavigator.showCheckPointDetail(
                    findNavController(),
                    CheckPointDetailAction.PassingAction(
                        checkPointItemData = checkPointItemData,
                        rallyTitleImage = null,
                    ),
                )
            }

            is CampaignEntry.CheckPoint.CampaignCheckPoint, is CampaignEntry.CheckPoint.CampaignGoal -> {
                Firebase.crashlytics.log("CheckPointBonusDialogDismiss: campaign rally")
                if (action is CheckPointDetailAction.PassingAction) {
                    if (action.checkPointItemData is CampaignEntry.CheckPoint.CampaignGoal) {
                        viewModel.reloadRally()
                    } else {
                        viewModel.loadStepCounts()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCheckPointConfirmed(
        checkPointDetailAction: CheckPointDetailAction,
        dismissState: Cancellation,
    ) {
        // Only a cancelled PassingAction is shown again; the bonus image URL, when present,
        // becomes the title of the re-opened dialog.
        if (dismissState is Cancellation.Cancel &&
            checkPointDetailAction is CheckPointDetailAction.PassingAction
        ) {
            findNavController().popBackStack()
            val title = dismissState.checkBonusImageUrl
            if (title != null) {
                appNavigator.showCheckPointWithTitle(findNavController(), checkPointDetailAction, title)
            } else {
                dispatchCheckPointAction(checkPointDetailAction)
            }
        } else if (checkPointDetailAction !is CheckPointDetailAction.NormalAction &&
            checkPointDetailAction is CheckPointDetailAction.PassingAction
        ) {
            val isCampaignGoal =
                checkPointDetailAction.checkPointItemData is CampaignEntry.CheckPoint.CampaignGoal
        }
    }

    override fun onNavigate(nav: WalkNavigation) {
        navigate(nav)
    }

    override fun onStart() {
        super.onStart()

        // Paired with the unregister call in onStop; the receiver only gets updates while the
        // fragment is started.
        registerRallyUpdateReceiver()
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewHome)
    }

    override fun onDetailClosed(action: CheckPointDetailAction) {
        // Here a NormalGoal reloads the whole rally, whereas onActionSelected reloads fully only
        // for a CampaignGoal.
        if (action is CheckPointDetailAction.NormalAction) {
            // do nothing
        } else if (action is CheckPointDetailAction.PassingAction) {
            if (action.checkPointItemData is CampaignEntry.CheckPoint.NormalGoal) {
                viewModel.reloadRally()
            } else {
                viewModel.loadStepCounts()
            }
        }
    }

    override fun onConfirmed() {
        // Starts the permission chain: location prompt, then notification prompt on Android 13 or
        // later, then requestGoogleSignIn.
        requestLocationPermissions()
    }

    override fun onStop() {
        super.onStop()

        // Must match the registration in onStart; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        requireContext().unregisterReceiver(rallyUpdateReceiver)
    }

    override fun onDismissed() {
        // The daily bonus dialog reports here too: the base goes on to the in-app messages
        super.onDismissed()
        // After the dialog closes, content is refreshed and the view model's step count is
        // incremented.
        refreshContent()
        viewModel.incrementStepCount()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from settings, another app or a web screen refreshes
        // content and step counts.
        refreshContent()
        viewModel.loadStepCounts()
    }

    override fun onResult(alert: AlertDialogArgs, status: ResultStatus) {
        when (alert) {
            is AlertDialogArgs.FitnessHint, is AlertDialogArgs.FitnessError -> {
                // Only an OK answer acts; any other status just leaves the dialog closed.
                if (status == ResultStatus.Ok) {
                    startActivity(appNavigator.newHomeIntent())
                }
            }
            is AlertDialogArgs.CampaignRallyEnded -> {
                if (status == ResultStatus.Ok) {
                    viewModel.reloadRally()
                }
            }
            is AlertDialogArgs.LocationPermissionError -> {
                if (status == ResultStatus.Ok) {
                    // Opens the system page for this app's details, using appConfig.packageName,
                    // so the user can grant location there.
                    Intent().apply {
                        action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        data = Uri.parse("package:${appConfig.packageName}")
                    }.also {
                        startActivity(it)
                    }
                }
            }
            else -> super.onResult(alert, status)
        }
    }

    /**
     * submitRallyItems submits nothing unless listView's adapter is a GroupieAdapter, so
     * setupRecyclerView must run before observeUiState can deliver a state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // when the view is recreated.
        observeViewModel()
        setupRecyclerView()
        observeUiState()
        observeAdState()
    }

    override fun deliverResult(result: Result<Unit>) {
        // A failure shows the fitness-unavailable alert, and its OK button opens the home intent
        // through onResult. The status refresh below runs on both outcomes.
        if (result.isFailure) {
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.FitnessError(
                    null,
                    resources.getString(RallyStrings.fitnessNotAvailable),
                    resources.getString(RallyStrings.fitnessBugReportCheck),
                    resources.getString(RallyStrings.close),
                    false,
                ),
            )
        }

        viewModel.refreshRallyStatus()
    }

    override fun setResult(result: Result<Unit>) {
        // Only success continues to the permission check; a failed result is ignored here.
        if (result.isSuccess) {
            requestFitnessPermissionsIfNeeded()
        }
    }

    companion object
}
