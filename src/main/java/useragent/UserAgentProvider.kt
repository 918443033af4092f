package useragent

import android.os.Build
import android.webkit.WebView
import dto.AppConfig

/**
 * The user agent the app's web views send: the web view's own, followed by the same app, device and
 * OS identification that the API requests carry.
 */
object UserAgentProvider {
    fun userAgent(webView: WebView, appConfig: AppConfig): String {
        val base = webView.settings.userAgentString
        return "$base Walk Android ${appConfig.versionName} ${Build.MODEL} ${Build.BRAND} Android${Build.VERSION.RELEASE}"
    }
}
