/*
 * Handles geofencing intents queued through enqueue on a JobIntentService worker thread, blocking
 * there on the injected suspend APIs. An enter transition notifies each triggering spot not yet
 * recorded as sent, then records it. An exit transition stops location updates and monitoring.
 * Error events and other transitions are only logged. The lateinit fields must be injected before
 * onHandleWork runs.
 */
package jp.sytatro.walk.template.core.presentation.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import app.data.source.StepDataSource
import app.nav.action.R
import app.navigation.Navigator
import app.walk.GeofenceErrorMessages
import app.walk.MenuItem2
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import location.LocationUpdater
import dto.NotificationEntrySpot
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import logging.AppLogger

class GeofenceTransitionsJobIntentService : GeofenceServiceBase(), CoroutineScope {
	/**
	 * The context holds only the job, so each runBlocking below runs on the worker thread as a
	 * child of job and is cancelled when onDestroy cancels it.
	 */
	override val coroutineContext: CoroutineContext
		get() = job

	private val job = Job()

	@Inject
	lateinit var appNavigator: Navigator

	@Inject
	lateinit var locationUpdater: LocationUpdater

	@Inject
	lateinit var checkInRepository: StepDataSource

	companion object {
		/**
		 * JobIntentService requires every enqueue for this class to use the same job ID.
		 */
		private const val JOB_ID = 573

		fun enqueue(context: Context, intent: Intent) {
			JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService::class.java, JOB_ID, intent)
		}

	}

	private fun showNotification(entrySpot: NotificationEntrySpot) {
		val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		val channelName = getString(R.string.app_name)

		// Creating a channel whose ID already exists changes nothing but its name and description,
		// so calling this for each notification is harmless.
		@Suppress("DEPRECATION")
		manager.createNotificationChannel(
			NotificationChannel(
				getString(R.string.notification_channel_id_general),
				channelName, NotificationManager.IMPORTANCE_DEFAULT
			)
		)
		val newAppActivityIntent = appNavigator.newAppActivityIntent(MenuItem2.CheckIn)
		val checkInPendingIntent = PendingIntent.getActivity(
			applicationContext,
			0,
			newAppActivityIntent,
			PendingIntent.FLAG_IMMUTABLE
		)
		val builder =
			NotificationCompat.Builder(
				applicationContext,
				application.getString(R.string.notification_channel_id_general)
			)
		FirebaseCrashlytics.getInstance().log("open CheckInFragment by geofence")
		builder.setSmallIcon(
			R.drawable.notification_icon
		).setContentTitle(entrySpot.title).setContentText(entrySpot.body)
			.setContentIntent(checkInPendingIntent).setAutoCancel(true)

		// The ID comes from the spot ID's hash, so a later notification for the same spot replaces
		// the shown one.
		manager.notify(entrySpot.id.hashCode(), builder.build())
	}

	override fun onDestroy() {
		// Cancelled before super so blocking work still in progress is cancelled with the service.
		job.cancel()
		super.onDestroy()
	}

	override fun onHandleWork(intent: Intent) {

		// If fromIntent returns null, the transition is null and control reaches the else branch.
		val event = GeofencingEvent.fromIntent(intent)

		if (event?.hasError() == true) {
			val errorMessage = GeofenceErrorMessages.getErrorMessageForCode(this, event.errorCode)
			AppLogger.warning(errorMessage)
			return
		}
		val geofenceTransition: Int? = event?.geofenceTransition
		when (geofenceTransition) {
			Geofence.GEOFENCE_TRANSITION_ENTER -> {
				// ジオフェンスに入った
				event?.triggeringGeofences?.map { it.requestId } ?.let { tag ->
					runBlocking(coroutineContext) {
						try {
							val nowSelectedTags = checkInRepository.sentNotificationSpotIds()
							// Only tags not already in sentNotificationSpotIds' result are passed on, and
							// each returned spot gets a notification.
							val entrySpots = checkInRepository.observeNotificationEntrySpots(tag.filter { tag -> nowSelectedTags.contains(tag).not() }).first()
							// Each ID is saved right after its notification, so later enter events
							// filter it out. For example, with triggering IDs a and b and a
							// already sent, only b is looked up.
							entrySpots.forEach { entrySpot ->
								showNotification(entrySpot)
								checkInRepository.saveSentNotificationSpot(entrySpot.id)
							}
						} catch (e: Throwable) {
							FirebaseCrashlytics.getInstance().recordException(e)
						}
					}
				}
			}
			Geofence.GEOFENCE_TRANSITION_EXIT -> {
				// ジオフェンスから退出した
				runBlocking(coroutineContext) {
					try {
						// stopMonitoring runs only if stopLocationUpdates returns normally.
						locationUpdater.stopLocationUpdates()
						locationUpdater.stopMonitoring()
					} catch (e: Throwable) {
						FirebaseCrashlytics.getInstance().recordException(e)
					}
				}
			}
			else -> {
				// Also reached for a null event, in which case null is formatted into the message.
				val errorMessage = getString(R.string.geofence_error, geofenceTransition)
				AppLogger.warning(errorMessage)
			}
		}
	}
}
