package jp.sytatro.walk.template.mypage

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

    lateinit var appConfig: AppConfig

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started. A RESULT_OK from the launched screen also finishes the host
     * activity.
     */
    private val resultLauncher =
        registerForActivityResult(f.d_2()) {
            if (it.resultCode == Activity.RESULT_OK) {
                requireActivity().finish()
            }
        }

    /**
     * Results handed in through setResult are ignored by this screen.
     */
    override fun setResult(result: Any?) {
        // Do Nothing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.c_2)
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

    override fun N1() {
        super.N1()
        super.refreshContent()
    }

    /**
     * Each handler asks appNavigator for an intent to a fixed WebUrl and starts it with
     * startActivity, so no result comes back to this fragment.
     */
    private fun openTSitePage() {
        startActivity(appNavigator.createIntent(WebUrl.TSitePage))
    }

    private fun openMealRecordFaq() {
        startActivity(appNavigator.createIntent(WebUrl.MealRecordFaq))
    }

    private fun openMealRecordInquiry() {
        startActivity(appNavigator.createIntent(WebUrl.MealRecordInquiry))
    }

    private fun openOfferWallFaq() {
        startActivity(appNavigator.createIntent(WebUrl.OfferWallFaq))
    }

    private fun openHowToUseFaq() {
        startActivity(appNavigator.createIntent(WebUrl.HowToUseFaq))
    }

    private fun openInquiryForm() {
        startActivity(appNavigator.createIntent(WebUrl.InquiryForm))
    }
}
