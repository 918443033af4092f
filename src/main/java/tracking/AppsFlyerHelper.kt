package tracking

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener

/**
 * AppsFlyer attribution: starts the SDK at app start and logs the conversion events (first
 * download, first and seventh rally).
 */
class AppsFlyerHelper(private val context: Context) {

    companion object {
        private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }

    fun start() {
        AppsFlyerLib.getInstance().init(DEV_KEY, null, context)
        AppsFlyerLib.getInstance().start(context)
    }

    fun logEvent(eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null)
    }

    /**
     * onSuccess runs once AppsFlyer has accepted the event; onError when the request failed.
     */
    fun logEventWithCallbacks(eventName: String, onSuccess: () -> Unit, onError: () -> Unit) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, null, object : AppsFlyerRequestListener {
            override fun onSuccess() = onSuccess()

            override fun onError(code: Int, description: String) = onError()
        })
    }
}
