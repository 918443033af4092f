/*
 * Shows a web page inside a WalkWebView and ties its callbacks back to the screen. The page is
 * loaded from the URL in the navigation arguments. When the view model supplies an access token,
 * the request carries a Bearer header plus device headers. On an invalid-url event, it carries
 * only the device headers. Page callbacks show and hide the loading bar and report HTTP errors for
 * the main URL. Back presses walk the WebView history. The container's tap action is rebuilt from
 * the user's registration state and birthday.
 */
package jp.sytatro.walk.template.question

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding3.WebViewProgressBinding
import app.question.ui.QuestionColumnWebFragmentArgs
import questionui.R
import app.ui.DialogResultListener
import app.walk.LoginDialogAction
import app.walk.ResultStatus
import app.model.UserStatus
import dto.AppConfig
import javax.inject.Inject
import jp.welrovia.apiclient.retrofit.RetrofitClientAuthError
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import jp.sytatro.walk.template.core.domain.value.AccountRegisterType
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView

class QuestionColumnWebFragment : ColumnWebFragmentBase(),
    WalkWebView.OnPageLoadingListener,
    WalkWebView.OnFaqListener,
    WalkWebView.OnAuthErrorListener,
    WalkWebView.OnLogoutListener,
    WalkWebView.OnCloseListener,
    DialogResultListener {
    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: QuestionColumnWebViewModel by viewModels()
    private val args: QuestionColumnWebFragmentArgs by navArgs()
    /**
     * The binding is tied to the view, so it is usable only between onCreateView and
     * onDestroyView; callbacks that can arrive outside that window check isAdded first.
     */
    private var binding by autoClearedValue<WebViewProgressBinding>()

    /**
     * The launcher is registered as a property initializer, because registration must happen
     * before the fragment is started. When the sign-up activity returns, the base content is
     * refreshed.
     */
    private val signUpLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // 画面復帰時に再バインドする
        super.refreshContent()
    }

    override fun onAuthError() {
        // Auth failures signalled by the web content are wrapped as a RetrofitClientAuthError, so
        // they go through the same handleError path as API auth errors.
        handleError(RetrofitClientAuthError(RuntimeException("AuthError.")))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        super.refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners and observers are attached before the view model is asked to load, so the
        // WebView is fully set up by the time a URL is loaded into it.
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        observeViewModel()
        viewModel.loadWebUrl(args.webArgs)
        observeUserState()
    }

    override fun onPageStarted2(view: WebView?, url: String?, favicon: Bitmap?) {
        if (isAdded) binding.loadingBar.show()
    }

    override fun onClose() {
        // Closing from the page finishes the whole activity, not just this fragment.
        requireActivity().finish()
    }

    override fun onFaq(webUrl: WebUrl) {
        startActivity(appNavigator.newWebIntent(webUrl))
    }

    override fun onLogout() {
        reloadContent()
    }

    /**
     * Results passed here are ignored.
     */
    override fun setResult(result: Result<Unit>) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebViewProgressBinding.inflate(inflater)
        return binding.root
    }

    private fun setupWebView() {
        binding.webView.apply {
            onPageLoadingListener = this@QuestionColumnWebFragment
            onAuthErrorListener = this@QuestionColumnWebFragment
            onLogoutListener = this@QuestionColumnWebFragment
            onCloseListener = this@QuestionColumnWebFragment
            onFaqListener = this@QuestionColumnWebFragment
            isFocusable = true
            isFocusableInTouchMode = true
            // The user agent is derived from the app configuration before any page is loaded.
            setupUserAgent(appConfig)
        }
    }

    override fun onPageFinished2(view: WebView?, url: String?) {
        if (isAdded) binding.loadingBar.hide()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this as the lifecycle owner removes the callback when the fragment is destroyed.
        // Because the callback is created enabled, it takes every back press while this fragment
        // is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // WebView history is consumed first; with no history left, the activity is
                    // finished rather than the navigation stack being popped.
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        requireActivity().finish()
                    }
                }
            })
    }

    private fun observeViewModel() {
        // Each token the view model emits reloads the argument URI with fresh headers.
        viewModel.content.observe(viewLifecycleOwner) { accessToken ->
            binding.webView.loadUrl(
                args.webArgs.uri.toString(),
                buildHeaders(accessToken)
            )
        }
        viewModel.invalidUrlEvent.observe(viewLifecycleOwner) {
            // The same URI is loaded with no access token, so the Authorization header is left
            // out.
            binding.webView.loadUrl(args.webArgs.uri.toString(), buildHeaders(accessToken = null))
        }
        viewModel.error.observe(viewLifecycleOwner) { error ->
            handleError(error)
            // After the error is handled, the screen is closed.
            requireActivity().finish()
        }
    }

    /**
     * For token "abc" the map has four entries, including "Authorization" to "Bearer abc". For
     * null it has only the three OS and version entries.
     */
    private fun buildHeaders(accessToken: String?): Map<String, String> {
        return if (accessToken != null) mapOf(
            "Authorization" to "Bearer $accessToken",
            "OS" to "android",
            "App-Version" to appConfig.versionName,
            "OS-Version" to Build.VERSION.RELEASE,
        ) else mapOf(
            "OS" to "android",
            "App-Version" to appConfig.versionName,
            "OS-Version" to Build.VERSION.RELEASE,
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        if (isAdded) {
            binding.loadingBar.hide()
            // Only failures of the main document URI are reported. Errors on other requests, such
            // as page resources, just hide the loading bar.
            if (request?.url == args.webArgs.uri) {
                handleError(RuntimeException("ReceivedHttpError url[${request?.url}] code[${response?.statusCode}]"))
            }
        }
    }

    private fun observeUserState() {
        viewModel.data.observe(viewLifecycleOwner) {
            // first() needs a non-empty list and throws if the emitted list is empty.
            val user = it.first()
            // The branches are checked in order, so a guest with no birthday still goes to account
            // registration, not to the birthday alert.
            when {
                user.registrationStatus == UserStatus.Guest -> {
                    // Each emission replaces the previous container click listener, so the tap
                    // always matches the latest user state.
                    binding.container.setOnClickListener {
                        appNavigator.showAccountRegister(
                            findNavController(),
                            AccountRegisterType.Account
                        )
                    }
                }

                user.birthday == null -> {
                    binding.container.setOnClickListener {
                        appNavigator.showAlertDialog(
                            findNavController(), AlertDialogArgs.BirthDayIsNull(
                                title = null,
                                message = resources.getString(
                                    R.string.birthday_is_null
                                ),
                                positiveButtonTitle = resources.getString(
                                    R.string.move_account_setting
                                ),
                                null,
                                true
                            )
                        )
                    }
                }

                else -> {
                    binding.container.setOnClickListener {
                        startActivity(
                            appNavigator.newMenuIntent()
                        )
                    }
                }
            }
        }
    }

    override fun onDismissState(dismissState: LoginDialogAction) {
        // Only the SignUp dismissal starts the registration page; every other dismissal does
        // nothing.
        when (dismissState) {
            LoginDialogAction.SignUp -> {
                signUpLauncher.launch(appNavigator.newWebIntent(WebUrl.AccountRegistration))
            }
            else -> {}
        }
    }

    override fun onResult(type: AlertDialogArgs, state: ResultStatus) {
        when (type) {
            is AlertDialogArgs.BirthDayIsNull -> {
                when (state) {
                    // Confirming the birthday alert opens the close intent; other buttons do
                    // nothing.
                    ResultStatus.Ok -> {
                        startActivity(appNavigator.newCloseIntent())
                    }
                    else -> {}
                }
            }
            else -> {
                // Dialog types other than the birthday alert fall back to the base handling.
                super.onResult(type, state)
            }
        }
    }
}
