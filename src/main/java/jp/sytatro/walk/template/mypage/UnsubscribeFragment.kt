/*
 * Shows the inquiry content as a Compose view, with two callbacks that each navigate to a fixed
 * web page. It ignores results passed to setResult and refreshes the base content on every
 * onStart.
 */
package jp.sytatro.walk.template.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dto.WalkNavigation
import inquiry.compose.InquiryContent
import theme.AppTheme

class UnsubscribeFragment : UnsubscribeFragmentBase() {
    /**
     * The result is dropped, so neither success nor failure has any effect here.
     */
    override fun setResult(result: Result<Unit>) {
        // empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view tree lifecycle is destroyed,
            // following the view rather than the fragment object.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Both callbacks are remembered with the fragment as key, so the lambdas are
                    // created once per fragment instance and kept across recompositions.
                    InquiryContent(
                        openFaq = remember(this@UnsubscribeFragment) {
                            { navigate(WalkNavigation.ofUrl("https://ssl.help.tsite.jp/faq/show/27893?site_domain=qa-tsite")) }
                        },
                        openAccount = remember(this@UnsubscribeFragment) {
                            { navigate(WalkNavigation.ofUrl("https://tsite.jp/tm/pc/accounts/STKIp0801001.do")) }
                        }
                    )
                }
            }
        }
    }

    override fun onStart() {
        // The content refresh runs only after the base onStart has finished.
        super.onStart()
        // Calls the base implementation directly through super.
        super.refreshContent()
    }
}
