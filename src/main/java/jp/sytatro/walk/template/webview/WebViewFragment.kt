/*
 * Shows the page for a subclass-supplied webUrl in a WalkWebView, and registers itself for each
 * page callback so it can navigate, share or finish the activity. On view creation it sets up the
 * web view, starts observing WebViewModel, then loads the current Me. The url LiveData loads the
 * page with a bearer token, and event loads it without one. On email and password screens, a
 * Nothing progress state launches local auth. Its result either refreshes the content or finishes
 * the activity, and the state is reset afterwards. Any view-model error is handled and then closes
 * the screen.
 */
package jp.sytatro.walk.template.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ui.DialogResultListener
import dto.AppConfig
import dto.Me
import dto.ProgressState
import javax.inject.Inject
import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView
import jp.sytatro.walk.template.webview.databinding.FragmentWebBinding
import app.auth.params.LocalAuthParams
import app.walk.LoginDialogAction
import logging.AppLogger
import resources.R

@AndroidEntryPoint
@Suppress("LeakingThis")
abstract class WebViewFragment :
    WebHiltFragmentBase(),
    WalkWebView.OnPageLoadingListener,
    WalkWebView.OnAuthErrorListener,
    WalkWebView.OnLogoutListener,
    WalkWebView.OnCloseListener,
    WalkWebView.OnReferrerShareListener,
    WalkWebView.OnMemberRegistrationRequestListener,
    DialogResultListener,
    WalkWebView.OnOpenBrowserListener,
    WalkWebView.OnSubmitInquiryListener,
    WalkWebView.FitnessBugReportListener {

    /**
     * Scoped to this fragment. Its LiveData drives page loading and the local-auth state checks
     * below.
     */
    private val viewModelDelegate by viewModels<WebViewModel>()

    /**
     * Used to pick the action bar title and to decide which HTTP errors are reported.
     */
    abstract val webUrl: WebUrl

    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Stays null until the first non-empty Me list arrives. That null lets the first arrival
     * refresh once, and it also gates the refresh in requestLocalAuth.
     */
    private var currentMe: Me? = null

    internal var binding: FragmentWebBinding by autoClearedValue()

    /**
     * Registered in a field initializer because a launcher must be registered before the fragment
     * is created. RESULT_OK refreshes the content, and any other result closes the host activity.
     */
    private val authLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it?.resultCode == Activity.RESULT_OK) {
                super.refreshContent()
            } else {
                requireActivity().finish()
            }
            // The state is reset whatever the outcome. It is read once per view (onViewCreated),
            // so the reset does not start auth again on this screen.
            viewModelDelegate.saveState(ProgressState.Nothing)
        }

    /**
     * Only the inquiry form gets the custom user agent in setupWebView.
     */
    private val isBlankUrl: Boolean
        get() = webUrl == WebUrl.InquiryForm

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWebBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        observeViewModel()
        // Read once per view: read on each resume, the Nothing that the auth result stores asked
        // for auth again without end.
        viewModelDelegate.loadMe()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back first walks the web view's history. When none is left, it finishes the activity
        // instead of popping the fragment. Passing this fragment as owner removes the callback
        // when the fragment's lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        )
    }

    /**
     * Open so subclasses can add setup; an override should call super to keep all the listeners
     * registered.
     */
    open fun setupWebView() {
        with(binding) {
            webView.apply {
                onPageLoadingListener = this@WebViewFragment
                onAuthErrorListener = this@WebViewFragment
                onLogoutListener = this@WebViewFragment
                onCloseListener = this@WebViewFragment
                onReferrerShareListener = this@WebViewFragment
                onMemberRegistrationRequestListener = this@WebViewFragment
                onOpenBrowserListener = this@WebViewFragment
                onSubmitInquiryListener = this@WebViewFragment
                fitnessBugReportListener = this@WebViewFragment
                isFocusable = true
                isFocusableInTouchMode = true
                if (isBlankUrl) setupUserAgent(appConfig)
            }
        }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop with the view that binding belongs
     * to.
     */
    private fun observeViewModel() = with(viewModelDelegate) {
        url.observe(viewLifecycleOwner) {
            // The emitted value becomes the bearer token in the Authorization header.
            binding.webView.loadUrl(webUrl.uri.toString(), buildHeaders(it))
        }

        event.observe(viewLifecycleOwner) {
            // Reloads the same page with only the OS and version headers.
            binding.webView.loadUrl(webUrl.uri.toString(), buildHeaders(null))
        }

        getError().observe(viewLifecycleOwner) {
            handleError(it)
            requireActivity().finish()
        }

        // Example: when [me] arrives while currentMe is null, the content refreshes once. Later
        // emissions only replace currentMe, and an empty list changes nothing.
        liveState.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                if (currentMe == null) {
                    super.refreshContent()
                }
                currentMe = it.first()
            }
        }

        // requestLocalAuth sets Doing when it launches auth, so a later emission cannot open a
        // second prompt while one is showing.
        state.observe(viewLifecycleOwner) { state ->
            if (state == ProgressState.Nothing) {
                requestLocalAuth()
            }
        }
    }

    /**
     * Both branches send OS, App-Version and OS-Version. Authorization is added only for a
     * non-null token: for example, abc gives "Bearer abc".
     */
    private fun buildHeaders(accessToken: String?): Map<String, String> {
        return if (accessToken != null) {
            mapOf(
                "Authorization" to "Bearer $accessToken",
                X_OS_KEY to X_OS_VALUE,
                X_APP_VERSION to appConfig.versionName,
                X_OS_VERSION to Build.VERSION.RELEASE
            )
        } else {
            mapOf(
                X_OS_KEY to X_OS_VALUE,
                X_APP_VERSION to appConfig.versionName,
                X_OS_VERSION to Build.VERSION.RELEASE
            )
        }
    }

    private fun requestLocalAuth() {
        // Only the email setting and password change screens require local authentication first.
        when (webUrl) {
            is WebUrl.EmailSetting,
            is WebUrl.PasswordChange -> {
                val authParams = LocalAuthParams(
                    requireContext().getString(R.string.local_auth_title),
                    requireContext().getString(R.string.local_auth_description),
                    requireContext().getString(R.string.local_auth_cancel_text),
                    true,
                    86_400 // 24h(sec)
                )
                authLauncher.launch(appNavigator.newSpotIntent(authParams))
                // Set right after launching, so the state observer stays quiet until the auth
                // result resets the state.
                viewModelDelegate.saveState(ProgressState.Doing)
            }

            else -> {
                // Other screens refresh at once only if Me is already known; otherwise the first
                // liveState emission does the refresh.
                currentMe?.let { super.refreshContent() }
            }
        }
    }

    /**
     * An auth error reported by the page is wrapped as a RetrofitClientAuthError and goes through
     * the same handleError path as API errors.
     */
    override fun onAuthError() = handleError(RetrofitClientAuthError(RuntimeException("AuthError.")))

    override fun onClose() = requireActivity().finish()

    override fun onOpenBrowser(url: String?) {
        // A null URL is ignored. If no app can open the URI, the exception is logged and the
        // screen stays open.
        url?.let { propUrl ->
            val uri = Uri.parse(propUrl)
            Intent(Intent.ACTION_VIEW, uri).apply {
                try {
                    startActivity(this)
                } catch (e: ActivityNotFoundException) {
                    AppLogger.error(e)
                }
            }
        }
    }

    override fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?) {
        // Page callbacks can arrive after the fragment is detached, when binding and context can
        // no longer be used.
        if (!isAdded) return
        binding.loadingView.show()
    }

    override fun onPageFinished2(view: WebView?, url: String?) {
        if (!isAdded) return
        binding.loadingView.hide()
        (activity as AppCompatActivity).supportActionBar?.let { actionbar ->
            actionbar.title = when (url) {
                webUrl.uri.toString() -> {
                    webUrl.getTitle(requireContext())
                }

                else -> {
                    if (url?.contains("webview/faqs") == true) {
                        requireContext().getString(R.string.webview_faqs_title)
                    } else {
                        view?.title
                    }
                }
            }
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (!isAdded) return
        binding.loadingView.hide()
        request?.let {
            // Only the main page URL is reported; failing sub-resources just hide the loader.
            if (request.url == webUrl.uri) {
                handleError(RuntimeException("ReceivedHttpError url[${request.url}] code[${errorResponse?.statusCode}]"))
            }
        }
    }

    override fun onLogout() = reloadContent()

    override fun onMemberRegistrationRequest() =
        appNavigator.showAccountRegister(findNavController(), AccountRegisterType.Account)

    override fun onReferrerShare(title: String?, urlToShare: String?) {
        val sendIntent = Intent().apply {
            this.action = Intent.ACTION_SEND
            // Title and URL are joined by a space; a null value is written as the text "null" by
            // the string template.
            this.putExtra(
                Intent.EXTRA_TEXT, "$title $urlToShare"
            )
            this.type = "text/plain"
        }

        // A null title gives the system chooser its default heading.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    /**
     * Results passed through DialogResultListener are ignored on this screen.
     */
    override fun setResult(result: Result<Unit>) = Unit

    override fun onSubmitInquiry() {
        // Sends RESULT_OK to the activity that started this one before closing.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onDismissState(dismissState: LoginDialogAction) {
        // Only SignUp opens the account registration web screen; other dialog actions do nothing.
        when (dismissState) {
            LoginDialogAction.SignUp -> {
                startActivity(
                    appNavigator.newWebIntent(WebUrl.AccountRegistration)
                )
            }

            else -> Unit
        }
    }

    override fun onFitnessBugReport() {
        startActivity(
            appNavigator.newHomeIntent()
        )
    }

    /**
     * Lets subclasses ask the view model to load webUrl again.
     */
    protected fun reloadWebUrl() = viewModelDelegate.loadUrl(webUrl)

    companion object {
        // Header names and value used by buildHeaders on every page load.
        private const val X_OS_KEY = "OS"
        private const val X_OS_VALUE = "android"
        private const val X_APP_VERSION = "App-Version"
        private const val X_OS_VERSION = "OS-Version"
    }
}
