/*
 * Web page screen whose target comes from navigation arguments; it loads that page once the view
 * exists and logs a news screen view whenever the notice page resumes.
 */
package jp.sytatro.walk.template.webview

import app.model.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import jp.sytatro.walk.template.core.domain.value.WebUrl
import app.pelmeto.WebFragmentArgs

class WebFragment : WebFragmentBase() {

    private val args: WebFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()

        // お知らせ画面
        if (webUrl == WebUrl.Notice) {
            logAnalyticsEvent(AnalyticsEvent.NamedScreenViewEvent.ScreenViewNews)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reloadWebUrl()
    }

    override val webUrl: WebUrl
        get() = args.webArgs

}
