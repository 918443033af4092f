/*
 * Gives the main-flow fragments a shared base that turns BaseViewModel events into navigation,
 * alert dialogs, analytics logs and a reported Result through the abstract setResult. onCreate
 * sets up Firebase Analytics, onResume logs a screen view, and onViewCreated subscribes to the
 * view model's LiveData with the view lifecycle and creates the authorization helper that
 * onDestroyView disposes. Two activity-result launchers carry the in-app update flow and web or
 * browser pages, and their callbacks feed back into the view model. The dialog callbacks pop the
 * dialog off the back stack and then act on the user's choice. Errors go through handleError,
 * which records them to Crashlytics and maps each exception type to an alert dialog.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

import app.auth2.AuthorizationHelper
import app.appauth.AppAuthConfiguration2
import app.walk.ButtonChoice
import app.walk.ResultStatus
import app.walk.StartCancelChoice
import dialog.ResultListener
import ui.DialogResultListener
import app.model.AnalyticsEvent
import app.model.UpdateStatus as ClientVersionStatus
import app.model.OpenMode
import app.model.PolicyType
import app.navigation.Navigator
import res.R
import navgraph.R as NavGraphR
import tracking.AppsFlyerHelper

import dto.AppUpdateResultState
import dto.BonusType
import dto.UpdateStatus
import dto.WalkNavigation

import javax.inject.Inject

import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.entity.InAppMessage
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo
import jp.sytatro.walk.template.core.domain.entity.WalkError
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.domain.exceptions.VideoRewardPlayException
import jp.sytatro.walk.template.core.domain.value.CampaignRallyDialogSource
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource
import jp.sytatro.walk.template.core.domain.value.WebUrl

import retrofit2.HttpException

/**
 * Subclasses implement setResult, which receives every success or failure this base decides on,
 * whether from observers, launcher callbacks or dialog results.
 */
abstract class MainBaseFragment : InjectedFragmentBase(), AlertDialogFragment.DismissListener,
    DailyLoginBonusDialogFragment.DismissListener, DialogResultListener, ResultListener {
    abstract fun setResult(result: Result<Unit>)
    /**
     * viewModels() scopes the view model to this fragment instance, so each subclass screen has
     * its own BaseViewModel.
     */
    private val viewModel: BaseViewModel by viewModels()

    @Inject
    lateinit var appNavigator: Navigator

    @Inject
    lateinit var config: AppAuthConfiguration2
    /**
     * Created in onViewCreated and disposed and nulled in onDestroyView, so it lives only as long
     * as the view; while it is null, logout does nothing.
     */
    private var authManager: AuthorizationHelper? = null

    @Inject
    lateinit var appsFlyerHelper: AppsFlyerHelper

    /**
     * Assigned in onCreate; logScreenView and logAnalyticsEvent throw
     * UninitializedPropertyAccessException if they run before that.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Registered in a property initializer, during construction, because the Activity Result API
     * requires registration before the fragment is created. The callback does nothing when the
     * result has no data or no "UPDATE_RESULT_STATE" extra.
     */
    private val inAppUpdateLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val appUpdateResultState: AppUpdateResultState? = it?.data?.getParcelableExtra(
                "UPDATE_RESULT_STATE"
            )
            appUpdateResultState?.let { resultState ->
                viewModel.resetAuthorization()
                // A Cancel from ImmediateUpdateSource reopens the rally dialog, while a Cancel
                // from FlexibleUpdateSource ends the flow with a failure.
                when (resultState.cancelState) {
                    UpdateStatus.Cancel -> {
                        when (resultState.source) {
                            is InAppUpdateSource.ImmediateUpdateSource -> {
                                viewModel.updateRallyDialog()
                            }

                            is InAppUpdateSource.FlexibleUpdateSource -> {
                                setResult(Result.failure(IllegalStateException("Immediate update error.")))
                            }
                        }
                    }

                    UpdateStatus.UpdateError -> {
                        // ImmediateUpdateSource maps to FlexibleUpdateStoreError, which has a
                        // cancel button, and FlexibleUpdateSource maps to
                        // ImmediateUpdateStoreError, which has only OK; onResult branches on these
                        // dialog types.
                        val errorDialogArgs = when (resultState.source) {
                            is InAppUpdateSource.ImmediateUpdateSource -> {
                                AlertDialogArgs.FlexibleUpdateStoreError(
                                    getString(R.string.error_title),
                                    getString(R.string.update_error_message),
                                    getString(R.string.ok),
                                    getString(R.string.error_cancel),
                                    false
                                )
                            }

                            is InAppUpdateSource.FlexibleUpdateSource -> {
                                AlertDialogArgs.ImmediateUpdateStoreError(
                                    getString(R.string.error_title),
                                    getString(R.string.update_error_message),
                                    getString(R.string.ok),
                                    null,
                                    false
                                )
                            }
                        }
                        appNavigator.showAlertDialog(findNavController(), errorDialogArgs)
                    }

                    // NotAvailable and UnKnown show the same "not available" dialog; its type
                    // again depends on the source, and onResult handles the choice.
                    UpdateStatus.NotAvailable, UpdateStatus.UnKnown -> {
                        val errorDialogArgs = when (resultState.source) {
                            is InAppUpdateSource.ImmediateUpdateSource -> {
                                AlertDialogArgs.FlexibleUpdateError(
                                    getString(R.string.error_title),
                                    getString(R.string.update_not_available_message),
                                    getString(R.string.ok),
                                    null,
                                    false
                                )
                            }

                            is InAppUpdateSource.FlexibleUpdateSource -> {
                                AlertDialogArgs.ImmediateUpdateError(
                                    getString(R.string.error_title),
                                    getString(R.string.update_not_available_message),
                                    getString(R.string.ok),
                                    null,
                                    false
                                )
                            }
                        }
                        appNavigator.showAlertDialog(findNavController(), errorDialogArgs)
                    }

                    else -> {
                        // Any other cancel state throws from inside the result callback, and
                        // nothing here catches it.
                        val error =
                            "Invalid cancelState."
                        throw IllegalStateException(error)
                    }
                }
            }
        }

    /**
     * Whatever result comes back, the message queue is refreshed once the user returns from the
     * web or browser page.
     */
    private val browserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.refreshMessageQueue()
        }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs another screen view.
        logScreenView()
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing here, not in onCreate, ties each observer to viewLifecycleOwner, so
        // observers stop with the view and are not duplicated when the view is recreated.
        observeViewModel()
        initAuthManager()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authManager?.dispose()
        authManager = null
    }

    /**
     * The path is stored in the view model before the activity from newAppActivity is started.
     */
    private fun openDeeplink(path: String) {
        viewModel.setLaunchUrl(path)
        startActivity(appNavigator.newAppActivity())
    }

    /**
     * The screen name is the concrete subclass's simple name and the screen class is the host
     * activity's, so a subclass named RallyFragment inside MainActivity logs those two names.
     */
    private fun logScreenView() {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, javaClass.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, requireActivity().javaClass.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    private fun observeViewModel() {
        // The ConsentPolicy dialog shows only a positive button; its result handler in onResult
        // reads pendingConsentEvent.value again to find the policy page.
        viewModel.pendingConsentEvent.observe(
            viewLifecycleOwner
        ) { userConsent ->
            val errorDialogArgs = AlertDialogArgs.ConsentPolicy(
                null,
                userConsent.description,
                getString(R.string.policy_positive_button_title),
                null,
                false
            )
            appNavigator.showAlertDialog(findNavController(), errorDialogArgs)
        }

        // Required launches the update screen with FlexibleUpdateSource and Recommended launches
        // it with ImmediateUpdateSource; this source later decides how the launcher callback
        // reacts.
        viewModel.consentRequiredEvent.observe(viewLifecycleOwner) {
            when (it) {
                ClientVersionStatus.Required -> {
                    inAppUpdateLauncher.launch(
                        appNavigator.newInAppUpdateIntent(InAppUpdateSource.FlexibleUpdateSource)
                    )
                }

                ClientVersionStatus.Recommended -> {
                    inAppUpdateLauncher.launch(
                        appNavigator.newInAppUpdateIntent(InAppUpdateSource.ImmediateUpdateSource)
                    )
                    // syncMe runs right after the launch, without waiting for the update result.
                    viewModel.syncMe()
                }

                // Ok is not expected on this event, so it is reported through handleError and then
                // as a failure.
                ClientVersionStatus.Ok -> {
                    val error = AssertionError("Invalid client version status.")
                    handleError(error)
                    setResult(Result.failure(error))
                }

                else -> { /* nop */
                }
            }
        }

        viewModel.dialogStatusEvent.observe(viewLifecycleOwner) {
            appNavigator.showBonus(findNavController(), it)
        }

        viewModel.authorizedEvent.observe(viewLifecycleOwner) {
            startActivity(appNavigator.newHomeIntent())
        }

        viewModel.inAppMessageEvent.observe(viewLifecycleOwner) {
            when (it.messageType) {
                BonusType.FirstDownLoadBonus -> {
                    // The attribution event is logged before the detail screen is shown, once per
                    // FirstDownLoadBonus message received.
                    appsFlyerHelper.logEvent("th_first_download")
                    appNavigator.showInAppMessageDetail(findNavController(), it)
                }

                BonusType.Simple -> {
                    appNavigator.showInAppMessage(findNavController(), it)
                }

                else -> { /* nop */
                }
            }
        }

        viewModel.campaignRallySourceEvent.observe(viewLifecycleOwner) {
            appNavigator.showCampaignRallyDialog(findNavController(), it)
        }

        viewModel.rallyUpdatedEvent.observe(viewLifecycleOwner) {
            // On the rally screen the result is returned; elsewhere the main screen is restarted
            if (findNavController().currentDestination?.id == NavGraphR.id.rallyFragment) {
                setResult(Result.success(Unit))
            } else {
                startActivity(appNavigator.newAppActivity())
            }
        }

        // The RegisterTCard dialog's result is handled in onResult, which logs out and then opens
        // the registration page.
        viewModel.messageConsumedEvent.observe(viewLifecycleOwner) {
            val title = getString(R.string.register_t_card_title)
            val body = getString(R.string.register_t_card_message)
            val positiveText = getString(R.string.register_t_card_positive_button_title)
            appNavigator.showAlertDialog(
                findNavController(),
                AlertDialogArgs.RegisterTCard(title, body, positiveText, null, false)
            )
        }

        viewModel.rallyNoneEvent.observe(viewLifecycleOwner) {
            // The attribution events are checked before the result is reported.
            viewModel.checkCpeEventStatus()
            setResult(Result.success(Unit))
        }

        // Errors get a dialog, if one may be shown, and a Crashlytics record before the flow is
        // ended with the failure.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            handleError(error)
            setResult(Result.failure(error))
        }

        // This failure is passed on without handleError, so no dialog is shown and nothing is
        // recorded.
        viewModel.inAppMessageDoingEvent.observe(viewLifecycleOwner) {
            setResult(Result.failure(it))
        }

        // shouldLogFirstEvent picks both the attribution event name and the Firebase event.
        // syncRallyStatus runs only in the success callback of the attribution log, and the
        // failure callback does nothing. The Firebase event is logged either way.
        viewModel.statusUpdateEvent.observe(viewLifecycleOwner) { eventStatus ->
            val status = eventStatus.appsFlyerStatus
            appsFlyerHelper.logEventWithCallbacks(
                if (status.shouldLogFirstEvent) "first_rally_completed" else "seventh_rally_completed",
                { viewModel.syncRallyStatus(eventStatus) },
                {}
            )
            val event = if (status.shouldLogFirstEvent) AnalyticsEvent.RallyEvent.FirstRallyCompleted else AnalyticsEvent.RallyEvent.SeventhRallyCompleted
            logAnalyticsEvent(event)
        }
    }

    /**
     * The helper is built only when none exists. If construction throws, the error is recorded and
     * authManager stays null.
     */
    private fun initAuthManager() {
        runCatching {
            if (authManager == null) {
                authManager = AuthorizationHelper(requireContext(), config)
            }
        }.onFailure { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * Choosing OK in this dialog leads to logout in onResult.
     */
    private fun showForceLogoutDialog() {
        val title = getString(R.string.account_error_title)
        val body = getString(R.string.force_logout_message)
        val positiveButtonTitle = getString(R.string.ok)
        val errorDialogArgs = AlertDialogArgs.ForceLogoutError(
            title, body, positiveButtonTitle, null, false
        )
        appNavigator.showAlertDialog(findNavController(), errorDialogArgs)
    }

    /**
     * Open to subclasses; event.name and event.params go straight to Firebase Analytics.
     */
    fun logAnalyticsEvent(event: AnalyticsEvent) {
        firebaseAnalytics.logEvent(event.name, event.params)
    }

    /**
     * Nothing happens for a message without navigation. The message is marked read before its
     * target opens, and pages open through browserLauncher so that returning refreshes the message
     * queue.
     */
    override fun onMessageSelected(inAppMessage: InAppMessage) {
        inAppMessage.navigation?.let { navigation ->
            viewModel.markRallyRead(inAppMessage.id)
            when (navigation.transitionType) {
                OpenMode.Deeplink -> openDeeplink(navigation.url)
                // Webview and WebviewWithAuth build the same WalkWeb and differ only in its last
                // flag; a missing title becomes an empty string.
                OpenMode.Webview -> {
                    browserLauncher.launch(
                        appNavigator.newWebIntent(WebUrl.WalkWeb(Uri.parse(navigation.url), navigation.webViewTitle.orEmpty(), false))
                    )
                }

                OpenMode.WebviewWithAuth -> {
                    browserLauncher.launch(
                        appNavigator.newWebIntent(WebUrl.WalkWeb(Uri.parse(navigation.url), navigation.webViewTitle.orEmpty(), true))
                    )
                }

                OpenMode.Browser -> {
                    // Launch failures, such as no app handling the VIEW intent, are recorded to
                    // Crashlytics instead of propagating.
                    try {
                        browserLauncher.launch(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(navigation.url)
                            )
                        )
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * The exception is always recorded, even when the dialog is skipped by the check below.
     */
    fun handleError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        // No error dialog while an alert dialog is the current destination
        if (findNavController().currentDestination?.id == NavGraphR.id.alertDialogFragment) {
            return
        }
        when (throwable) {
            is RetrofitClientAuthError -> {
                showForceLogoutDialog()
            }

            is WalkError -> {
                // A 401 shows the force-logout dialog and returns before the generic error dialog
                // is built; any other code uses the error's hint, or the default app error text
                // when the hint is null.
                val error = if (throwable.statusCode == 401) {
                    showForceLogoutDialog()
                    return
                } else {
                    throwable.hint ?: getString(R.string.app_error_message)
                }
                val title = getString(R.string.error_title)
                val body =
                    error.replace(oldValue = "\\n", newValue = "\n")
                val positiveButtonTitle = getString(R.string.ok)
                appNavigator.showAlertDialog(
                    findNavController(), AlertDialogArgs.AppError(title, body, positiveButtonTitle, null, false)
                )
            }

            is NetworkConnectException -> {
                // This is the only dialog here built with true as its last argument.
                appNavigator.showAlertDialog(
                    findNavController(),
                    AlertDialogArgs.NetworkError(
                        null,
                        getString(R.string.network_error_message),
                        getString(R.string.ok),
                        null,
                        true
                    )
                )
            }

            is VideoRewardPlayException -> {
                appNavigator.showAlertDialog(
                    findNavController(),
                    AlertDialogArgs.VideoRewardPlayError(
                        null,
                        getString(R.string.video_reward_error_message),
                        getString(R.string.ok),
                        null,
                        false
                    )
                )
            }

            is HttpException -> {
                // A 401 is handled as a forced logout, the same as WalkError; every other HTTP
                // code gets the generic app error dialog.
                if (throwable.code() == 401) {
                    showForceLogoutDialog()
                } else {
                    val title = getString(R.string.error_title)
                    val body = getString(R.string.app_error_message)
                    val positiveButtonTitle = getString(R.string.ok)
                    appNavigator.showAlertDialog(
                        findNavController(), AlertDialogArgs.AppError(title, body, positiveButtonTitle, null, false)
                    )
                }
            }

            else -> {
                val title = getString(R.string.error_title)
                val body = getString(R.string.app_error_message)
                val positiveButtonTitle = getString(R.string.ok)
                appNavigator.showAlertDialog(
                    findNavController(), AlertDialogArgs.AppError(title, body, positiveButtonTitle, null, false)
                )
            }
        }
    }

    /**
     * Takes the same modes as onMessageSelected, but uses plain startActivity: it marks no message
     * read, does not refresh the queue on return, and does not catch launch failures for Browser.
     */
    fun navigate(navigation: WalkNavigation) {
        when (navigation.transitionType) {
            OpenMode.Deeplink -> openDeeplink(navigation.url)
            OpenMode.Webview -> startActivity(
                appNavigator.newWebIntent(WebUrl.WalkWeb(Uri.parse(navigation.url), navigation.webViewTitle.orEmpty(), false))
            )

            OpenMode.WebviewWithAuth -> {
                startActivity(
                    appNavigator.newWebIntent(WebUrl.WalkWeb(Uri.parse(navigation.url), navigation.webViewTitle.orEmpty(), true))
                )
            }

            OpenMode.Browser -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url)))
            else -> {
            }
        }
    }

    fun logout() {
        // With no auth helper no intent is built and the call does nothing.
        val intent = authManager?.getIntentForUri(Uri.parse("https://login.example/oauth/logout"))
        intent?.let { startActivity(it) }
    }

    fun reloadContent() {
        viewModel.clearAllData()
    }

    fun refreshContent() {
        viewModel.loadRallyList()
    }

    /**
     * The dialog is popped first, so any navigation or destination check that follows sees the
     * screen beneath it. Start goes on with the chosen campaign rally, and any other choice ends
     * the flow with success.
     */
    override fun onDialogResult(dismissState: StartCancelChoice, campaignRallyDialogSource: CampaignRallyDialogSource) {
        findNavController().popBackStack()
        when (dismissState) {
            StartCancelChoice.Start -> viewModel.onCampaignRallySelected(campaignRallyDialogSource)
            else -> setResult(Result.success(Unit))
        }
    }

    override fun onDismissed() {
        // Popped before notifying the view model, for the same reason as in
        // onDialogResult.
        findNavController().popBackStack()
        // Moves on to the next queued in-app message once the dialog is gone.
        viewModel.showNextInAppMessage()
    }

    /**
     * The dismissed alert is popped before the branch, so handleError's alert-destination check
     * and any new dialog see the underlying screen. The branch then acts by dialog type and
     * button.
     */
    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        findNavController().popBackStack()
        when (type) {
            is AlertDialogArgs.ForceLogoutError -> {
                // Only OK logs out; other choices just close the dialog.
                if (state == ResultStatus.Ok) {
                    logout()
                }
            }

            is AlertDialogArgs.RegisterTCard -> {
                // For any button, the user is logged out and then the registration page opens in
                // an external viewer.
                logout()
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://register.example/serv/register/flow/")))
            }

            is AlertDialogArgs.FlexibleUpdateError -> {
                // Authorization is reset and the rally dialog is offered again, so the flow
                // continues without the update.
                viewModel.resetAuthorization()
                viewModel.updateRallyDialog()
            }

            is AlertDialogArgs.ImmediateUpdateError -> {
                viewModel.resetAuthorization()
                setResult(Result.failure(IllegalStateException("Immediate update error.")))
            }

            is AlertDialogArgs.FlexibleUpdateStoreError -> {
                viewModel.resetAuthorization()
                // OK sends the user to the store page and ends the flow with a failure; any other
                // choice reopens the rally dialog.
                when (state) {
                    ResultStatus.Ok -> {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.walk"))
                        )
                        setResult(Result.failure(IllegalStateException("Flexible update error.")))
                    }

                    else -> {
                        viewModel.updateRallyDialog()
                    }
                }
            }

            is AlertDialogArgs.ImmediateUpdateStoreError -> {
                viewModel.resetAuthorization()
                // Choices other than OK only reset authorization and leave the flow where it was.
                if (state == ResultStatus.Ok) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.walk")))
                    setResult(Result.failure(IllegalStateException("Immediate update error.")))
                }
            }

            is AlertDialogArgs.ConsentPolicy -> {
                // The policy page comes from the consent event's current value; if that value or
                // its navigation is null, nothing opens.
                viewModel.pendingConsentEvent.value?.navigation?.let { navigation ->
                    val intent = appNavigator.newPolicyIntent(
                        PolicyInfo(
                            WebUrl.WalkWeb(Uri.parse(navigation.url), navigation.webViewTitle.orEmpty(), false),
                            PolicyType.WhenUpdatedTermsOfUse
                        )
                    )
                    startActivity(intent)
                }
            }

            else -> { /* nop */
            }
        }
    }

    override fun onResult(dismissState: ButtonChoice, rallyStepCount: Long) {
        // The message is recorded as closed before the pop and for every choice. Only Cancel goes
        // on to the next in-app message.
        viewModel.closeRally(rallyStepCount)
        findNavController().popBackStack()
        when (dismissState) {
            ButtonChoice.Cancel -> {
                // Only the Cancel path refreshes the queue; other choices just close the rally
                // message.
                viewModel.refreshMessageQueue()
            }

            else -> { /* nop */
            }
        }
    }

    companion object
}
