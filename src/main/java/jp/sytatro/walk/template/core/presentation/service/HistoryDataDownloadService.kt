/*
 * A foreground service that downloads the member's past step history once and records how far that
 * download has got as a saved phase. onStartCommand reads the launch type, promotes the service to
 * the foreground and starts one sync coroutine. That coroutine goes on only when the saved phase
 * is Init. It then waits for the first member, builds a day range from the member's creation date
 * to yesterday, fetches steps for it, saves the result phase, may show a completion notification
 * and stops the service. onDestroy cancels the job and unregisters the receiver that isRunning
 * relies on.
 */
package jp.sytatro.walk.template.core.presentation.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.data.source.ChartDataSource
import app.data.source.PurchaseDataSource
import app.model.HomeTab
import app.model.Phase
import app.nav.action.R
import app.navigation.Navigator
import app.navigation.StepCountSource
import app.walk.MenuItem2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import timber.log.Timber

class HistoryDataDownloadService : HistoryServiceBase(), CoroutineScope {

    /**
     * The context holds only the job and no dispatcher, so coroutines launched here run on
     * Dispatchers.Default. Cancelling the job cancels every sync started by this instance.
     */
    override val coroutineContext: CoroutineContext
        get() = job

    @Inject
    lateinit var stepCountRepository: ChartDataSource

    @Inject
    lateinit var meRepository: PurchaseDataSource

    @Inject
    lateinit var fitnessHandler: StepCountSource

    @Inject
    lateinit var appNavigator: Navigator

    private lateinit var launchType: HomeTab
    private val job = Job()

    /**
     * Deferred until first use in onCreate, because applicationContext is not ready while the
     * service object is being constructed.
     */
    private val broadcastManagerLazy by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }

    private val broadcastManager: LocalBroadcastManager
        get() = broadcastManagerLazy

    private val statusReceiver = StatusReceiver()

    /**
     * Ignores what it receives and exists only so that isRunning's broadcast has a matching
     * receiver while an instance is alive.
     */
    class StatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {}
    }

    private fun startHistorySync() {
        // Each onStartCommand launches a new coroutine. A repeat start finds the phase already
        // past Init and stops the service.
        launch(coroutineContext) {
            var phaseStarted = false
            try {
                val status = stepCountRepository.loadHistoryDownloadPhase()
                if (status != Phase.Init) {
                    stopSelf()
                    return@launch
                }
                // The download phase is saved as Start before collecting, so the download counts
                // as in progress until End or Init is written back.
                stepCountRepository.saveHistoryDownloadPhase(Phase.Start)
                // Set only after Start is written, so the catch block restores Init only when this
                // run changed the phase and not when the initial load failed.
                phaseStarted = true
                // Only emissions with at least one member pass, and the first member of each such
                // list drives the range. The collect block runs again for every later emission.
                meRepository
                    .observeMe()
                    .filter { it.isNotEmpty() }
                    .map { it.first() }
                    .collect { member ->
                        val zipStartDateTime = ZonedDateTime.now()
                        // The range starts at 0:00:00 on member.createdAt's date and ends at
                        // 23:59:59 on the day before zipStartDateTime's date. Both use
                        // zipStartDateTime.zone.
                        val startDate =
                            ZonedDateTime.of(
                                member.createdAt.year,
                                member.createdAt.monthValue,
                                member.createdAt.dayOfMonth,
                                0,
                                0,
                                0,
                                0,
                                zipStartDateTime.zone
                            )
                        // Example: for a member created yesterday, startDate is yesterday 00:00:00
                        // and endDate is yesterday 23:59:59, so one day is fetched. For a member
                        // created today, endDate comes before startDate and the else branch runs.
                        val endDate = ZonedDateTime.of(
                            zipStartDateTime.year,
                            zipStartDateTime.monthValue,
                            zipStartDateTime.dayOfMonth,
                            23,
                            59,
                            59,
                            0,
                            zipStartDateTime.zone
                        ).minusDays(1L)

                        // The comparison is strict, so equal instants also count as nothing to
                        // fetch.
                        if (startDate.isBefore(endDate)) {
                            // Each emitted result saves a phase, may notify and calls stopSelf.
                            fitnessHandler.observeStepsBetween(startDate, endDate).collect {
                                // A failure writes back Init, which is the only phase that lets a
                                // later run past the loadHistoryDownloadPhase check.
                                val status =
                                    if (it.isSuccess) Phase.End else Phase.Init
                                stepCountRepository.saveHistoryDownloadPhase(status)
                                showCompletionNotification()
                                stopSelf()
                            }
                        } else {
                            // Nothing to fetch: mark the download as finished
                            stepCountRepository.saveHistoryDownloadPhase(Phase.End)
                            showCompletionNotification()
                            stopSelf()
                        }
                    }
            } catch (e: Throwable) {
                Timber.e(e)
                // Cancellation, such as job.cancel in onDestroy, is only logged here. It is not
                // reported, and the saved phase keeps whatever was last written.
                if (e !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // Writing back Init lets a later run pass the loadHistoryDownloadPhase check.
                    if (phaseStarted) {
                        // A failure while restoring the phase is reported rather than rethrown, so
                        // stopSelf still runs.
                        runCatching { stepCountRepository.saveHistoryDownloadPhase(Phase.Init) }
                            .onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
                    }
                    stopSelf()
                }
            }
        }
    }

    @SuppressLint("LaunchActivityFromNotification")
    private fun showCompletionNotification() {
        // Needs launchType to have been set by onStartCommand first. A Nothing or Fitness launch
        // finishes without a completion notification.
        when (launchType) {
            HomeTab.Nothing,
            HomeTab.Fitness, -> {
                return
            }
            else -> Unit
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat.Builder(applicationContext, getString(R.string.download_complete_channel_id))
        // The notification opens the MyPage screen, and the immutable flag stops other apps from
        // changing its intent.
        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            appNavigator.newAppActivityIntent(MenuItem2.MyPage),
            PendingIntent.FLAG_IMMUTABLE
        )
        builder
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(application.getText(R.string.history_download_complete_title))
            .setContentText(application.getText(R.string.history_download_complete_message))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Uses id 300, which differs from the foreground id 200, so the completion notice does not
        // replace the running notice.
        manager.notify(300, builder.build())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().log("Created: ${this::class.java.simpleName}")
        // Registered for the whole life of the service so that isRunning reports true until
        // onDestroy unregisters it.
        broadcastManager.registerReceiver(
            statusReceiver,
            IntentFilter("HistoryDataDownloadService IS RUNNING")
        )
    }

    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("onDestroy: ${this::class.java.simpleName}")
        broadcastManager.unregisterReceiver(statusReceiver)
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FirebaseCrashlytics.getInstance().log("onStartCommand: ${this::class.java.simpleName}")
        // A null intent, as on a START_STICKY restart, or a missing extra falls back to Nothing,
        // which suppresses the completion notification.
        launchType =
            intent?.getParcelableExtra("HISTORY_DATA_SERVICE_LAUNCH_TYPE")
                ?: HomeTab.Nothing

        val pendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            appNavigator.newLauncherActivity(),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification: Notification =
            NotificationCompat.Builder(this, application.getString(R.string.notification_channel_id_step_count))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(application.getString(R.string.history_download_running))
                .setContentText(application.getString(R.string.history_download_content))
                .setContentIntent(pendingIntent)
                .setShowWhen(false)
                .build()
        // A failure to enter the foreground is reported, but the sync still starts.
        try {
            // From Android Q, the foreground call also declares the location service type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(
                    200,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                )
            } else {
                startForeground(200, notification)
            }
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        startHistorySync()
        // START_STICKY asks the system to recreate the service after it is killed. The recreated
        // run then passes only if the saved phase is Init.
        return START_STICKY
    }

    companion object {
        /**
         * LocalBroadcastManager.sendBroadcast returns true when at least one registered receiver
         * matches. Here that means some instance is between onCreate and onDestroy in this
         * process.
         */
        fun isRunning(context: Context): Boolean {
            return LocalBroadcastManager
                .getInstance(context)
                .sendBroadcast(Intent("HistoryDataDownloadService IS RUNNING"))
        }
    }
}
