/*
 * Runs an authorization sign-in screen: it hands its launching intent to AuthorizationViewModel,
 * then reacts to the view model's LiveData by launching the external authorization request,
 * passing results back, navigating onward or showing error dialogs. The authorization request goes
 * out through authLauncher, whose result returns to the view model together with the
 * AuthorizationHelper. The helper is created in onCreate and disposed in onDestroy. A cancelled
 * authorization or any dialog result ends the screen with RESULT_CANCELED.
 */
package jp.sytatro.walk.template.auth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.LiveData

import app.auth2.AuthorizationHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.appauth.AppAuthConfiguration2
import databinding.ActivityAuthorizationBinding
import app.ui.AlertDialogFragmentArgs
import javax.inject.Inject
import app.model.AuthStep
import app.navigation.Navigator
import resource.R
import state.AuthLoginState
import app.walk.MenuItem2
import app.walk.ResultStatus

import jp.welrovia.apiclient.appauth.authorization.AuthStateStoreNotCreatedException
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.presentation.service.FitnessService
import jp.sytatro.walk.template.core.presentation.ui.AlertDialogFragment

import logging.AppLogger

class AuthorizationActivity : AuthorizationBaseActivity(), AlertDialogFragment.DismissListener {

    /**
     * 認証設定
     */
    @Inject
    lateinit var config: AppAuthConfiguration2

    /**
     * 認証ヘルパー
     */
    private lateinit var authorization: AuthorizationHelper

    /**
     * 認証用ランチャー
     */
    private val authLauncher = registerForActivityResult(StartActivityForResult()) {
        // A null result is ignored without changing the screen.
        if (it == null) return@registerForActivityResult
        when (it.resultCode) {
            RESULT_OK -> {
                // With RESULT_OK only a non-null data intent is forwarded to the view model; an OK
                // result without data does nothing.
                it.data?.let { intent -> viewModel.handleAuthResult(authorization, intent) }
            }
            else -> {
                // Every other result code, such as the user backing out of the browser, reports
                // RESULT_CANCELED to the caller and closes the screen.
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * ViewBinding
     */
    private val binding: ActivityAuthorizationBinding by lazy { ActivityAuthorizationBinding.inflate(layoutInflater) }

    /**
     * ViewModel
     */
    private val viewModel: AuthorizationViewModel by viewModels()

    /**
     * 再生成前に配信済みの値 (LiveData ごと)
     */
    private val staleValues = mutableMapOf<LiveData<*>, Any?>()

    /**
     * ナビゲーター
     */
    @Inject
    lateinit var appNavigator: Navigator

    /**
     * Activity生成
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Created before the observers attach, because the observer callbacks and the launcher
        // result read this lateinit field.
        createAuthorization()
        // After recreation the values already held by the ViewModel were handled before, so their
        // redelivery is skipped.
        if (savedInstanceState != null) {
            // Each guarded LiveData's current value is captured before observing, because observe
            // redelivers the latest value when the activity starts; for example, an authResult
            // held across rotation would otherwise launch the authorization request a second time.
            with(viewModel) { listOf(completed, navigation, authResult, responseEvent, error) }
                .forEach { staleValues[it] = it.value }
        }
        observeViewModel()
        // Intent processing starts only on a fresh start; after recreation the view model already
        // holds the state it produced.
        if (savedInstanceState == null) {
            viewModel.processIntent(intent)
        }
    }

    /**
     * Activity破棄
     */
    override fun onDestroy() {
        authorization.dispose()
        super.onDestroy()
    }

    /**
     * 認証ヘルパー生成
     */
    private fun createAuthorization() {
        authorization = AuthorizationHelper(this, config)
    }

    /**
     * 再生成前に配信済みの値か (一度だけ true)
     */
    private fun isStale(data: LiveData<*>, value: Any?) = staleValues.remove(data)?.let { it === value } ?: false

    /**
     * ViewModelのオブザーバー
     */
    private fun observeViewModel() {
        viewModel.completed.observe(this) {
            // isStale removes the entry as it checks it, so only the first delivery after
            // recreation can be skipped, and only when it is the same instance captured in
            // onCreate; a LiveData with no entry yields false.
            if (isStale(viewModel.completed, it)) return@observe
            // The fitness service is stopped before the chooser screen opens; this activity is not
            // finished here.
            stopService(Intent(this, FitnessService::class.java))
            startActivity(appNavigator.newChooserIntent(null))
        }
        viewModel.navigation.observe(this) {
            if (isStale(viewModel.navigation, it)) return@observe
            // Opens the app screen with MenuItem2.Hidden while this activity stays open.
            startActivity(appNavigator.newAppActivityIntent(MenuItem2.Hidden))
        }
        viewModel.authResult.observe(this) { loginState ->
            if (isStale(viewModel.authResult, loginState)) return@observe
            // Each new login state starts a fresh authorization request.
            launchAuthFlow(loginState)
        }
        viewModel.responseEvent.observe(this) {
            if (isStale(viewModel.responseEvent, it)) return@observe
            // Passes this activity's own launching intent, not a launcher result, to the same
            // handler the launcher callback uses.
            viewModel.handleAuthResult(authorization, intent)
        }
        viewModel.successEvent.observe(this) {
            // Success returns RESULT_OK to the caller and closes the screen.
            setResult(RESULT_OK)
            finish()
        }
        viewModel.error.observe(this) {
            if (isStale(viewModel.error, it)) return@observe
            // Every error is recorded to Crashlytics before a dialog opens; only the message
            // differs between a missing auth state store and any other error.
            FirebaseCrashlytics.getInstance().recordException(it)
            if (it is AuthStateStoreNotCreatedException) {
                showDialog(
                    AlertDialogFragmentArgs(
                        AlertDialogArgs.AppError(
                            resources.getString(R.string.error_title),
                            resources.getString(R.string.auth_state_store_not_created),
                            resources.getString(R.string.ok),
                            null,
                            false
                        )
                    )
                )
            } else {
                showDialog(
                    AlertDialogFragmentArgs(
                        AlertDialogArgs.AppError(
                            resources.getString(R.string.error_title),
                            resources.getString(R.string.app_error_message),
                            resources.getString(R.string.ok),
                            null,
                            false
                        )
                    )
                )
            }
        }
    }

    /**
     * 認証フロー画面起動
     */
    private fun launchAuthFlow(authLoginState: AuthLoginState) {
        try {
            // The when covers each AuthLoginState variant: Plain sends only mode, while the three
            // guest variants each add guest_id, e.g. a Guest with id g1 yields guest_id=g1 plus
            // its mode.
            val params = when (authLoginState) {
                is AuthLoginState.Plain -> {
                    mapOf(
                        "mode" to authLoginState.mode
                    )
                }
                is AuthLoginState.Guest -> {
                    mapOf(
                        "guest_id" to authLoginState.id,
                        "mode" to authLoginState.mode
                    )
                }
                is AuthLoginState.GuestRegistered -> {
                    mapOf(
                        "guest_id" to authLoginState.id,
                        "mode" to authLoginState.mode
                    )
                }
                is AuthLoginState.GuestLegacy -> {
                    mapOf(
                        "guest_id" to authLoginState.id,
                        "mode" to authLoginState.mode
                    )
                }
            }
            // ActivityNotFoundException here means no app on the device can handle the request
            // intent, so a browser-not-found dialog is shown instead.
            authLauncher.launch(authorization.getAuthorizationRequestIntent(params))
        } catch (e: ActivityNotFoundException) {
            AppLogger.warning(e)
            val dialogArgs = AlertDialogArgs.BrowserNotFound(
                null,
                resources.getString(R.string.browser_not_found_error),
                resources.getString(R.string.ok),
                null,
                false
            )
            // Dismissing this dialog reaches onResult, which cancels and closes the screen.
            showDialog(AlertDialogFragmentArgs(dialogArgs))
        }
    }

    /**
     * ダイアログ表示
     * @param d 引数
     */
    private fun showDialog(d: AlertDialogFragmentArgs) {
        // The dialog is tagged with the class simple name.
        AlertDialogFragment.newInstance(d).show(supportFragmentManager, AlertDialogFragment::class.java.simpleName)
    }

    /**
     * ダイアログからの結果通知
     * @param type 種類
     * @param state 結果
     */
    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        // type and state are ignored, so every dialog result, whether an error or a missing
        // browser, ends the screen with RESULT_CANCELED.
        setResult(RESULT_CANCELED)
        finish()
    }

    companion object IntentFactory {

        fun newIntent(
            context: Context,
            walkAuthLaunchType: AuthStep
        ): Intent {
            // The AuthStep is stored under auth_launch_type by copying a Bundle into the intent
            // extras.
            return Intent(context, AuthorizationActivity::class.java).apply {
                Bundle().apply {
                    putParcelable("auth_launch_type", walkAuthLaunchType)
                    putExtras(this)
                }
                // FLAG_ACTIVITY_SINGLE_TOP makes Android deliver the intent to an instance already
                // at the top of the task instead of creating another one.
                this.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
