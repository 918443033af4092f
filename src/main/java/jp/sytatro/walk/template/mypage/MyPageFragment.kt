/*
 * Shows the my page screen as a vertical list of fitness, banner and settings entries built from
 * the view model's items, and routes taps on them to analytics events and to screens from
 * appNavigator. Content is refreshed on every start, and each refresh event from the view model
 * starts the history download foreground service unless it is already running. An Ok result from a
 * SwitchUser dialog opens the login screen. A successful login refreshes the content and queues
 * loading with the activity recognition permission in pendingCallback, which runs only once
 * setResult reports success. Logout is confirmed by a dialog whose Ok result calls logout().
 */
package jp.sytatro.walk.template.mypage

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import banner.BannerAdBinder
import app.walk.BannerAdData
import app.walk.FitnessData
import app.walk.ResultStatus
import dagger.hilt.android.AndroidEntryPoint
import dashboard.items.DashboardItem
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.service.HistoryDataDownloadService
import jp.sytatro.walk.template.mypage.databinding.FragmentMypageBinding
import app.model.AnalyticsEvent
import app.model.AuthStep
import app.model.GenderKey
import app.model.HomeTab
import app.settings.SettingItem
import app.settings.SettingsSectionBase

/**
 * Hilt entry point, so members of MyPageFragmentBase such as appNavigator can be injected before
 * they are used in the click handler and dialog routing below.
 */
@AndroidEntryPoint
internal class MyPageFragment : MyPageFragmentBase() {
    /**
     * Set in onCreateView before any other use, and read by setupRecyclerView, so it must be
     * assigned before onViewCreated runs.
     */
    private var binding by autoClearedValue<FragmentMypageBinding>()

    /**
     * Scoped to this fragment, so items and refreshEvent survive a view rebuild but not the
     * fragment itself.
     */
    private val viewModel: MyPageViewModel by viewModels()

    /**
     * A successful login refreshes the content and then queues loadWithPermission. The queued
     * action runs only when setResult later receives a successful result.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { activityResult ->
        activityResult?.apply {
            if (resultCode == Activity.RESULT_OK) {
                // The base refresh is called explicitly because the queued action below depends on
                // the result that this refresh later reports through setResult.
                super.refreshContent()
                // Runs once the refreshed content reports a successful result
                pendingCallback = object : PendingAction {
                    override fun start() {
                        loadWithPermission()
                    }
                }
            }
        }
    }

    /**
     * Asks for ACTIVITY_RECOGNITION at runtime; a grant initializes the view model, while a denial
     * leaves it uninitialized and nothing here asks again.
     */
    private val activityRecognitionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { granted ->
        granted?.apply {
            if (granted) {
                viewModel.initialize()
            }
        }
    }

    /**
     * Holds at most one deferred step; a second successful login before setResult succeeds
     * replaces the first action instead of queuing both.
     */
    private var pendingCallback: PendingAction? = null

    private val hasActivityRecognitionPermission: Boolean
        get() {
            // ACTIVITY_RECOGNITION became a runtime permission only in Android 10 (Q), so on API
            // 28 (P) and lower this returns true without checking; on API 29 it reflects the
            // actual grant.
            return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACTIVITY_RECOGNITION,
            ) == PackageManager.PERMISSION_GRANTED
        }

    private fun observeViewModel() {
        // Every emission starts the download service, and repeated emissions while it runs are
        // ignored by the isRunning check in startHistoryDownloadService.
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            startHistoryDownloadService()
        }
    }

    /**
     * Reached only from the pending action queued after login; initializes either at once or after
     * the permission dialog grants access.
     */
    private fun loadWithPermission() {
        if (!hasActivityRecognitionPermission) {
            requestActivityRecognitionPermission()
        } else {
            viewModel.initialize()
        }
    }

    private fun requestActivityRecognitionPermission() {
        // On P or lower nothing is launched, but loadWithPermission never reaches this there
        // because the permission getter already returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            activityRecognitionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
        )
        // One adapter is created per view and receives the complete list of groups each time items
        // emit.
        val calendarAdapter = GroupieAdapter()
        binding.recyclerView.adapter = calendarAdapter
        // Shared by the fitness item and every settings row; most branches log a click event and
        // then start an activity from appNavigator, while Prime, FriendReferralCodeRegistration
        // and Unsubscribe start their screen without logging.
        val handleSettingItemClick: (SettingItem) -> Unit = { item ->
            when (item) {
                is SettingItem.StepHistory -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickStepHistoryOnGraph)
                    startActivity(appNavigator.newNotificationIntent())
                }

                is SettingItem.Point,
                -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickCheckMile)
                    startActivity(appNavigator.newRewardIntent())
                }

                is SettingItem.Prime,
                -> {
                    startActivity(appNavigator.newStartIntent())
                }

                is SettingItem.FirstCall,
                -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickHealthConsultation)
                    // Premium users without a birthday or with an unknown gender get a
                    // non-cancelable error dialog instead of going on to search.
                    if (item.me.isPremium && (item.me.birthday == null || item.me.gender == GenderKey.Unknown)) {
                        // The result of this dialog is not handled in onResult's own branches, so
                        // it is passed on to the base class.
                        appNavigator.showAlertDialog(
                            findNavController(),
                            AlertDialogArgs.MyPageFirstCallError(
                                message = resources.getString(R.string.firstcall_error_message),
                                positiveButtonTitle = resources.getString(R.string.ok),
                                cancelable = false,
                            ),
                        )
                    } else {
                        startActivity(appNavigator.newSearchIntent())
                    }
                }

                is SettingItem.BenefitCodeRegistration -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickEventCodeRegistration)
                    startActivity(appNavigator.newRankingDetailIntent())
                }

                // お知らせ
                is SettingItem.Notice -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickAnnouncement)
                    startActivity(appNavigator.newWebIntent(WebUrl.Notice))
                }

                // アカウント設定
                is SettingItem.AccountSetting -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickAccountSetting)
                    startActivity(appNavigator.newCloseIntent())
                }

                // 利用規約
                is SettingItem.TermsOfService -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickTermsOfUse)
                    startActivity(appNavigator.newWebIntent(WebUrl.TermsOfService))
                }

                // 特定商取引法に基づく表記
                is SettingItem.SpecifiedCommercial -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickSpecifiedCommercialTransactions)
                    startActivity(appNavigator.newWebIntent(WebUrl.SpecifiedCommercialTransaction))
                }

                // よくある質問・使い方
                is SettingItem.FAQ -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickQA)
                    startActivity(appNavigator.newWebIntent(WebUrl.HowToUseFaq))
                }

                // お問い合わせ
                is SettingItem.Inquiry -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickInquiry)
                    startActivity(appNavigator.newRankingIntent())
                }

                // ログアウト
                is SettingItem.Logout -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickLogout)
                    // An Ok result from this dialog arrives in onResult, which then calls
                    // logout(); any other result does nothing.
                    appNavigator.showAlertDialog(
                        findNavController(),
                        AlertDialogArgs.Logout(
                            null,
                            resources.getString(R.string.logout_dialog_message),
                            resources.getString(R.string.logout_dialog_ok_button),
                            resources.getString(R.string.cancel),
                            true,
                        ),
                    )
                }

                // 特約適用状況
                is SettingItem.ZalleTixStatus -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickCheckBenefitApplicationStatus)
                    startActivity(appNavigator.newQrIntent())
                }

                // 友だち紹介
                is SettingItem.FriendReferral -> {
                    logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickReferFriends)
                    startActivity(appNavigator.newAccountIntent())
                }

                // 友だち紹介コード登録
                is SettingItem.FriendReferralCodeRegistration -> {
                    startActivity(appNavigator.newFriendReferralRegistrationIntent())
                }

                // お得な情報
                is SettingItem.SpecialDeals -> {
                    logAnalyticsEvent(
                        AnalyticsEvent.ClickEvent.ClickGoodInformation,
                    )
                    startActivity(appNavigator.newTutorialIntent())
                }

                // ユーザーデータ移行
                is SettingItem.DataTransfer -> {
                    logAnalyticsEvent(
                        AnalyticsEvent.ClickEvent.ClickUserDataTransfer,
                    )
                    startActivity(appNavigator.newWebIntent(WebUrl.DataTransfer))
                }

                // 退会する
                is SettingItem.Unsubscribe -> {
                    startActivity(appNavigator.newSettingsIntent())
                }

                else -> {
                }
            }
        }
        // Each emitted list is mapped to groups by type and unknown types are dropped; for
        // example, a list of one MyPageFitnessData and one unrelated object yields a single
        // FitnessItem.
        viewModel.items.observe(viewLifecycleOwner) { myPageItems ->
            myPageItems.mapNotNull { item ->
                when (item) {
                    is FitnessData.MyPageFitnessData -> {
                        DashboardItem.FitnessItem(item, handleSettingItemClick)
                    }

                    is BannerAdData -> {
                        // Analytics events reported by the banner are forwarded to the same logger
                        // used for clicks.
                        BannerAdBinder(item.bannerAd) {
                            logAnalyticsEvent(it)
                        }
                    }

                    is SettingsSectionBase -> {
                        // Each settings section becomes a Groupie Section whose header text comes
                        // from the section title, resolved with the current context.
                        Section().apply {
                            setHeader(DashboardItem.HeaderItem(item.title(requireContext())))
                            update(
                                item.getItems().map {
                                    // This when is the lambda's value and has no else, so it must
                                    // cover every SettingItem subtype; adding a subtype stops
                                    // compilation here until a branch is added.
                                    when (it) {
                                        is SettingItem.StepHistory,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.Point,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.Prime,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.FirstCall,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.BenefitCodeRegistration,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.Notice,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        is SettingItem.AccountSetting,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 利用規約
                                        is SettingItem.TermsOfService,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 特定商取引法に基づく表記
                                        is SettingItem.SpecifiedCommercial,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // よくある質問・使い方
                                        is SettingItem.FAQ,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // お問い合わせ
                                        is SettingItem.Inquiry,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // ログアウト
                                        is SettingItem.Logout,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 特約適用状況
                                        is SettingItem.ZalleTixStatus,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 友達紹介
                                        is SettingItem.FriendReferral,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 友だち紹介コード登録
                                        is SettingItem.FriendReferralCodeRegistration,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // お得な情報
                                        is SettingItem.SpecialDeals,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // ユーザーデータ移行
                                        is SettingItem.DataTransfer,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // 退会する
                                        is SettingItem.Unsubscribe,
                                        -> {
                                            DashboardItem.SettingsItem(it, handleSettingItemClick)
                                        }

                                        // アプリバージョン
                                        is SettingItem.AppVersion,
                                        -> {
                                            // The version row gets no click handler, so taps on it
                                            // never reach handleSettingItemClick.
                                            DashboardItem.AppVersionItem(it)
                                        }
                                    }
                                },
                            )
                        }
                    }

                    else -> null
                }
            }.takeIf {
                // If nothing maps, the adapter is left untouched and keeps showing the previous
                // list rather than being cleared.
                it.isNotEmpty()
            }?.let {
                calendarAdapter.update(it)
            }
        }
    }

    private fun startHistoryDownloadService() {
        // Prevents a second start while a download is already running, because refreshEvent can
        // emit repeatedly.
        if (HistoryDataDownloadService.isRunning(requireContext())) {
            return
        }
        Intent(requireContext(), HistoryDataDownloadService::class.java).also {
            val bundle = Bundle()
            // The service reads its launch type under this key; Fitness is passed because the
            // download is started from this screen.
            bundle.putParcelable("HISTORY_DATA_SERVICE_LAUNCH_TYPE", HomeTab.Fitness)
            it.putExtras(bundle)
            // ContextCompat calls startForegroundService on Android 8 and later and startService
            // below that.
            ContextCompat.startForegroundService(requireContext(), it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from any screen started here counts as another
        // view of my page.
        logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewMypage)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from a launched activity, so the list is
        // reloaded each time the fragment becomes visible.
        super.refreshContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent, and the container is left to the fragment manager to attach
        // the returned root.
        return FragmentMypageBinding.inflate(inflater).let {
            binding = it

            binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, which is available only once the view exists, and
        // setupRecyclerView needs the binding set in onCreateView.
        observeViewModel()
        setupRecyclerView()
    }

    override fun setResult(result: Result<Unit>) {
        // A failure keeps the pending action for a later success; for example, login Ok sets it, a
        // failed result leaves it, and the next successful result runs loadWithPermission once and
        // clears it.
        if (result.isSuccess) {
            pendingCallback?.start()
            pendingCallback = null
        }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        // Only an Ok result acts for Logout and SwitchUser; cancel and other states are ignored,
        // and every other dialog type is handled by the base class.
        if (type is AlertDialogArgs.Logout) {
            when (state) {
                ResultStatus.Ok -> {
                    logout()
                }

                else -> {
                }
            }
        } else if (type is AlertDialogArgs.SwitchUser) {
            when (state) {
                ResultStatus.Ok -> {
                    // Starts the login step; its result returns through loginLauncher, which
                    // refreshes the content and queues the permission-aware load.
                    loginLauncher.launch(
                        appNavigator.newDetailIntent(AuthStep.Login),
                    )
                }

                else -> {
                }
            }
        } else {
            super.onResult(type, state)
        }
    }

    /**
     * A deferred step kept until a successful result arrives through setResult.
     */
    interface PendingAction {
        fun start()
    }

    companion object
}
