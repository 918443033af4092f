/*
 * On any broadcast, starts FitnessService in the foreground unless it already reports running.
 * Start failures are logged and sent to Crashlytics instead of propagating out of onReceive.
 */
package jp.sytatro.walk.template.core.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import jp.sytatro.walk.template.core.presentation.service.FitnessService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger

class StartupReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent?) {
		if (FitnessService.isRunning(context)) return

		val serviceIntent = Intent(context, FitnessService::class.java)
		try {
			ContextCompat.startForegroundService(context, serviceIntent)
		} catch (t: Throwable) {
			AppLogger.error(t)
			FirebaseCrashlytics.getInstance().recordException(t)
		}

	}
}
