/*
 * Shows a policy page in a WebView and lets the user accept it only after scrolling to the bottom,
 * then acts according to the policy type passed in the navigation args. The tap goes to the
 * activity-scoped PolicyConsentsViewModel. The fragment observes that view model's LiveData events
 * to launch authentication, open the first-call terms screen, start a purchase or close the
 * activity. Page load callbacks drive the progress bar and the accept button state. onResume logs
 * a screen view event chosen by the policy type.
 */
package jp.sytatro.walk.template.launcher

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.dialog.args.PolicyConsentsFragmentArgs
import app.R
import app.ui.binding2.WebViewBinding
import dto.WalkProduct
import jp.sytatro.walk.template.core.domain.entity.PolicyInfo
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ui.view.WalkWebView
import app.model.AnalyticsEvent
import app.model.PolicyType
import app.model.RestoreRequest
import app.walk.MenuItem2

/**
 * 利用規約の確認画面。
 **/
class PolicyConsentsFragment : PolicyConsentsFragmentBase() {

    // region Properties
    private val viewModel: PolicyConsentsViewModel by activityViewModels()

    /**
     * Carries the PolicyInfo whose URL is loaded and whose type picks the button text, the
     * analytics event and the accept action.
     */
    private val args by navArgs<PolicyConsentsFragmentArgs>()
    private lateinit var binding: WebViewBinding

    /**
     * Registered as a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires; loginEvent launches it with the detail intent.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Only a successful result moves on, opening the app activity and closing this one; any
        // other result leaves the policy screen showing.
        if (it.resultCode == Activity.RESULT_OK) {
            startActivity(appNavigator.newAppActivityIntent(MenuItem2.Hidden))
            requireActivity().finish()
        }
    }
    // endregion

    // region Fragment LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Kept in a field because later callbacks and the companion helper reach the views through
        // it after onCreateView returns.
        binding = WebViewBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupWebView()
        bindAcceptButton()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched activity logs the screen view
        // again.
        navigateForPolicy()
    }
    // endregion

    override fun showPurchaseState(billingFlow: RestoreRequest) {
        requireActivity().finish()
    }

    override fun resetBilling() {
        // binding is lateinit; the isAdded guard skips the call when the fragment is no longer
        // attached.
        if (!isAdded) return
        binding.progressBar.show()
    }

    override fun hideLoading() {
        if (!isAdded) return

        binding.progressBar.hide()
    }

    override fun setResult(result: Result<Unit>) {
        // NOP
    }

    private fun setupWebView() {
        with(binding.webView) {
            openLinksWithBrowserMode = true

            loadUrl(args.policyInfo.webUrl.uri.toString())
            // 最下部までスクロールしたら同意ボタンを有効にする
            viewTreeObserver.addOnScrollChangedListener {
                // Fires on any scroll in the view tree; the helper only ever turns the button on,
                // so scrolling back up keeps it enabled.
                updateAcceptButtonState(this, this@PolicyConsentsFragment)
            }
            onPageLoadingListener =
                object : WalkWebView.OnPageLoadingListener {
                    override fun onPageStarted2(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        // Each new page load disables the accept button until the bottom is
                        // reached again.
                        binding.title.isEnabled = false
                        binding.progressBar.show()
                    }

                    override fun onReceivedHttpError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        response: WebResourceResponse?,
                    ) {
                        binding.progressBar.hide()
                        // Only a failure of the policy URL itself goes to handleError; errors for
                        // other resources just hide the progress bar.
                        if (request?.url == args.policyInfo.webUrl.uri) {
                            handleError(
                                RuntimeException(
                                    "ReceivedHttpError url[" + request?.url + "] code[" + response?.statusCode + "]",
                                ),
                            )
                        }
                    }

                    override fun onPageFinished2(
                        view: WebView?,
                        url: String?,
                    ) {
                        // Finishing a load disables the button; it is enabled once the bottom is
                        // reached, including a page that fits without scrolling.
                        binding.title.isEnabled = false
                        binding.progressBar.hide()
                        // Deferred with post so the bottom check runs after this callback returns
                        // instead of inside it.
                        binding.webView.post {
                            updateAcceptButtonState(binding.webView, this@PolicyConsentsFragment)
                        }
                    }
                }
        }
    }

    private fun bindAcceptButton() {
        val resId =
            when (args.policyInfo.type) {
                // Initial and updated terms share the first button text; each of the other two
                // types gets its own string.
                PolicyType.WhenInitialTermsOfUse,
                PolicyType.WhenUpdatedTermsOfUse,
                -> R.string.terms_of_service_accept_button_text_1st
                PolicyType.WhenPrimeFirstCallTermsOfUse ->
                    R.string.terms_of_service_accept_button_text_2nd
                PolicyType.WhenPrimeTermsOfUse ->
                    R.string.terms_of_service_accept_button_text_3rd
            }
        binding.title.setText(resId)

        binding.title.setOnClickListener {
            // The view model picks the follow-up action; for first-call terms the tap is also
            // logged as a premium button tap.
            viewModel.acceptPolicy(args.policyInfo.type)
            if (args.policyInfo.type == PolicyType.WhenPrimeFirstCallTermsOfUse) {
                logAnalyticsEvent(AnalyticsEvent.ClickEvent.TappedBePremiumButton)
            }
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            loginEvent.observe(viewLifecycleOwner) {
                authLauncher.launch(appNavigator.newDetailIntent(it))
            }

            // Accepting the premium terms opens a new policy screen for the first-call terms and
            // closes this one; accepting on that new screen then fires primeFirstCallEvent.
            primeEvent.observe(viewLifecycleOwner) {
                startActivity(
                    appNavigator.newPolicyIntent(
                        PolicyInfo(WebUrl.FirstCallTerms, PolicyType.WhenPrimeFirstCallTermsOfUse),
                    ),
                )
                requireActivity().finish()
            }
            primeFirstCallEvent.observe(viewLifecycleOwner) {
                // Starts the base class purchase flow with this product id and the "subs" type;
                // showPurchaseState then closes the activity.
                startPurchase(WalkProduct("thealthcare_premium", "subs"))
            }
            consentCheckedEvent.observe(viewLifecycleOwner) {
                // ViewModelでの同意チェック終了後に呼び出される
                requireActivity().finish()
            }
            errorEvent.observe(viewLifecycleOwner) {
                handleError(it)
            }
        }
    }

    private fun navigateForPolicy() {
        when (args.policyInfo.type) {
            PolicyType.WhenInitialTermsOfUse ->
                logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewTerms)

            PolicyType.WhenPrimeTermsOfUse ->
                logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewPremiumTerms)

            PolicyType.WhenPrimeFirstCallTermsOfUse ->
                logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewPremiumFirstCallTerms)

            // Updated terms log no screen view.
            PolicyType.WhenUpdatedTermsOfUse -> {
                // nop
            }
        }
    }

    companion object {
        private fun updateAcceptButtonState(it: WalkWebView, this_: PolicyConsentsFragment) {
            // canScrollVertically(1) is false when the view cannot move further down, either
            // because it sits at the bottom or because the page fits without scrolling; the button
            // is only enabled here, never disabled.
            val reachedBottom = !it.canScrollVertically(1)
            if (reachedBottom) {
                this_.binding.title.isEnabled = true
                this_.binding.title.setBackgroundResource(R.drawable.accept_button_enabled_background)
            }
        }
    }
}
