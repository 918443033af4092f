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
     * This screen returns no result, so the value is ignored.
     */
    override fun setResult2(result: Any) {
        // empty
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.c_2)
            setContent {
                AppTheme {
                    // remember keyed on this fragment keeps both callbacks stable across
                    // recompositions; they are rebuilt only for a new fragment instance.
                    InquiryContent(
                        openFaq = remember(this@UnsubscribeFragment) {
                            { navigate(WalkNavigation.fromUrl("https://ssl.help.tsite.jp/faq/show/27893?site_domain=qa-tsite")) }
                        },
                        openAccount = remember(this@UnsubscribeFragment) {
                            { navigate(WalkNavigation.fromUrl("https://tsite.jp/tm/pc/accounts/STKIp0801001.do")) }
                        }
                    )
                }
            }
        }
    }

    override fun N1() {
        // The content refresh runs only after the base N1 has finished.
        super.N1()
        super.refreshContent()
    }
}
