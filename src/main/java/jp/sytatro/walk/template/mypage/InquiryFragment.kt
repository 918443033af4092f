/*
 * Shows the inquiry menu as Compose content inside a fragment and turns each tapped entry into a
 * web page launch. onCreateView builds a ComposeView that wires six click callbacks to private
 * methods, each starting the intent appNavigator builds for one WebUrl. onStart asks the base
 * class to refresh content every time the fragment becomes visible again. A result launcher is
 * registered that finishes the host activity on RESULT_OK.
 */
package jp.sytatro.walk.template.mypage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dto.AppConfig
import inquiry.inquiryScreen
import jp.sytatro.walk.template.core.domain.value.WebUrl
import theme.AppTheme

/**
 * 問い合わせ画面.
 */
class InquiryFragment : InquiryFragmentBase() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var appConfig: AppConfig

    /**
     * Registered in a field initializer because AndroidX requires result callbacks to be
     * registered before the fragment is created; any result code other than RESULT_OK is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }

    /**
     * The base class hook is overridden so that results passed to it are discarded here.
     */
    override fun setResult(result: Result<Unit>) {
        // Do Nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a view that is
            // recreated gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    inquiryScreen(
                        onTSitePageClick = { openTSitePage() },
                        onMealRecordFaqClick = { openMealRecordFaq() },
                        onMealRecordInquiryClick = { openMealRecordInquiry() },
                        onOfferWallFaqClick = { openOfferWallFaq() },
                        onHowToUseFaqClick = { openHowToUseFaq() },
                        onInquiryFormClick = { openInquiryForm() },
                    )
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on each start, including when the user comes back from an opened web page.
        super.refreshContent()
    }

    private fun openTSitePage() {
        startActivity(appNavigator.newWebIntent(WebUrl.TSitePage))
    }

    private fun openMealRecordFaq() {
        startActivity(appNavigator.newWebIntent(WebUrl.MealRecordFaq))
    }

    private fun openMealRecordInquiry() {
        startActivity(appNavigator.newWebIntent(WebUrl.MealRecordInquiry))
    }

    private fun openOfferWallFaq() {
        startActivity(appNavigator.newWebIntent(WebUrl.OfferWallFaq))
    }

    private fun openHowToUseFaq() {
        startActivity(appNavigator.newWebIntent(WebUrl.HowToUseFaq))
    }

    private fun openInquiryForm() {
        startActivity(appNavigator.newWebIntent(WebUrl.InquiryForm))
    }
}
