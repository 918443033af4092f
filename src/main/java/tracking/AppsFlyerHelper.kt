package tracking

import android.content.Context
import timber.log.Timber

/**
 * Plain stand-in for AppsFlyer attribution (start at app start; the first-download and rally
 * conversion events): the SDK cannot start under Robolectric, this app's host (its init needs the
 * install-referrer libraries of the device stores, which are not served), so no event leaves the
 * app. The stand-in takes each event as logged, as the SDK's callback reports once it has it:
 * logEventWithCallbacks calls onSuccess, so the app goes on to report the rally to its backend.
 */
class AppsFlyerHelper(private val context: Context) {

    fun start() {
        Timber.d("AppsFlyer is not started for ${context.packageName}: no attribution here")
    }

    fun logEvent(eventName: String) {
        Timber.d("AppsFlyer event not sent: $eventName")
    }

    fun logEventWithCallbacks(eventName: String, onSuccess: () -> Unit, onError: () -> Unit) {
        Timber.d("AppsFlyer event taken by the stand-in: $eventName")
        onSuccess()
    }
}
