/*
 * Runs as a foreground service that counts steps from the device step counter and, when a walk
 * reaches a rally checkpoint, posts a rally notification. onCreate registers a local receiver
 * (which lets isRunning detect the service), starts listening to the sensor and, if app
 * notifications are enabled, starts a sync pipeline. The pipeline chains hand-written Flow
 * wrappers: empty step lists are dropped, the first step count is taken, it is paired with the
 * first active rally, and RallyUpdateCollector checks checkpoints against the summed steps. Every
 * coroutine launched with the service's coroutineContext is a child of one SupervisorJob, which
 * onDestroy cancels.
 */
package jp.sytatro.walk.template.core.presentation.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.data.source.ChartDataSource
import app.data.source.RecordDataSource
import dto.Achievement
import dto.ActiveRally
import dto.CheckActiveRallyResult
import dto.LocalStepCount
import dto.Rally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.ItemStatus
import app.navigation.Navigator
import app.navigation.StepCountSource
import resources.R
import java.util.concurrent.CancellationException
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements SensorEventListener so it can register itself with the SensorManager, and
 * CoroutineScope so plain launch calls run in the service job.
 */
class FitnessService(
) : FitnessServiceBase(), SensorEventListener, CoroutineScope {

    /**
     * A SupervisorJob keeps one failed child from cancelling the others. Because the property is
     * the job itself, launch(coroutineContext) makes each coroutine a child that onDestroy's
     * cancel() stops, and any launch made after that starts already cancelled.
     */
    override val coroutineContext = SupervisorJob()
    /**
     * These lateinit fields must be injected before onCreate, which uses them through
     * startStepSync; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appNavigator: Navigator
    @Inject
    lateinit var stepCountRepository: ChartDataSource
    @Inject
    lateinit var rallyRepository: RecordDataSource
    @Inject
    lateinit var fitnessHandler: StepCountSource

    /**
     * lazy delays the lookup until first use in onCreate, after the service context is attached,
     * since applicationContext is not usable while fields are initialised.
     */
    private val broadcastManager by lazy { LocalBroadcastManager.getInstance(applicationContext) }

    /**
     * Does nothing on receipt; only its registration matters, because it makes isRunning's
     * broadcast find a receiver.
     */
    private class RunningStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) { }
    }

    private val runningReceiver = RunningStateReceiver()
    private var sensorManager: SensorManager? = null
    /**
     * Sensor reading (cumulative steps) that last triggered a refresh; onSensorChanged compares
     * against it, and unregisterStepSensor resets it to 0.
     */
    private var lastStepCount = 0L

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onCreate() {
        super.onCreate()
        FirebaseCrashlytics.getInstance().log("Created: ${javaClass.simpleName}")
        // The action string must match the one isRunning sends, or isRunning will always report
        // false.
        broadcastManager.registerReceiver(runningReceiver, IntentFilter("FitnessService IS RUNNING"))
        registerStepSensor()
        // Checked only once at creation; enabling notifications later does not start the sync
        // until the service is created again.
        if (areNotificationsEnabled2()) {
            startStepSync()
        }
    }
    override fun onDestroy() {
        FirebaseCrashlytics.getInstance().log("onDestroy: ${javaClass.simpleName}")
        broadcastManager.unregisterReceiver(runningReceiver)
        unregisterStepSensor()
        coroutineContext.cancel()
        super.onDestroy()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        FirebaseCrashlytics.getInstance().log("onStartCommand: ${javaClass.simpleName}")
        // Tapping the notification opens the launcher activity; FLAG_IMMUTABLE is required for
        // PendingIntents on Android 12 and later.
        val pd = PendingIntent.getActivity(
            this,
            0,
            appNavigator.newLauncherActivity(),
            PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat
            .Builder(this, application.getString(R.string.notification_channel_id_step_count))
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(application.getString(R.string.fitness_service_running))
            .setContentText(application.getString(R.string.fitness_service_content_title))
            .setContentIntent(pd)
            .setShowWhen(false)
            .build()
        // Any Throwable from startForeground is recorded and swallowed, so onStartCommand still
        // returns START_STICKY.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The three-argument overload with a service type exists from Android Q. Reusing
                // the same ID on repeated start commands replaces the existing notification
                // instead of adding one.
                startForeground(100, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
            } else {
                startForeground(100, notification)
            }
        } catch (t: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(t)
        }
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY
    }
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor?.type != Sensor.TYPE_STEP_COUNTER) return
        val count = event.values[0].toLong()
        // Throttles refreshes to jumps of more than 5 steps. Example: lastStepCount 1200, readings
        // 1204 (diff 4, skipped) then 1206 (diff 6, refresh, stored 1206). After a reset to 0, the
        // first reading above 5 triggers a refresh.
        if (count - lastStepCount > 5L) {
            lastStepCount = count
            launch(coroutineContext) {
                try {
                    // collect() with no action runs the flow only for its side effects; the
                    // coroutine lasts until the flow completes or the service job is cancelled.
                    fitnessHandler.observeDailySteps().collect()
                } catch (t: Throwable) {
                    Timber.e(t)
                    // kotlinx CancellationException is a typealias of the java.util.concurrent
                    // one, so this test skips reporting normal coroutine cancellation.
                    if (t !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                }
            }
        }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }

    /**
     * Reads the app-wide notification switch only; individual channel settings are not checked.
     */
    private fun areNotificationsEnabled2(): Boolean {
        return NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
    }
    /**
     * Collection runs until the local step flow completes, an exception ends it (caught below) or
     * the job is cancelled. It processes one emission at a time, each carried through to
     * RallyUpdateCollector before the next.
     */
    private fun startStepSync() {
        launch(coroutineContext) {
            try {
                val walkResult = checkNotEmpty(
                    stepCountRepository.observeLocalStepCounts()
                )
                val firstWalk = FirstElementFlow(walkResult)
                val rallyMember = RallyMemberFlow(firstWalk, this@FitnessService)
                rallyMember.collect(RallyUpdateCollector(this@FitnessService))
            } catch (t: Throwable) {
                Timber.e(t)
                if (t !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }
    /**
     * Empty lists must be removed here, because FirstElementFlow calls first() on each list and
     * would throw NoSuchElementException on an empty one.
     */
    private fun checkNotEmpty(staffFlow: Flow<List<LocalStepCount>>) =
        ListFilterFlow(staffFlow)

    private fun registerStepSensor() {
        // getDefaultSensor returns null on devices without a step counter; the safe calls only
        // guard a null sensorManager.
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST)
    }
    /**
     * Clearing the manager and counter lets a later registerStepSensor start throttling from zero.
     */
    private fun unregisterStepSensor() {
        sensorManager?.unregisterListener(this)
        sensorManager = null
        lastStepCount = 0L
        launch(NonCancellable) {
            // NonCancellable lets this collection start and keep running, even though onDestroy
            // cancels the job right after this call. The flow stays open until its collector
            // cancels, so only its first result is awaited.
            withContext(NonCancellable) {
                try {
                    fitnessHandler.observeTodaySteps().first()
                } catch (t: Throwable) {
                    Timber.e(t)
                    if (t !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                }
            }
        }
    }
    /**
     * Runs in the service job, so a save queued while the service is being destroyed may be
     * cancelled and the achievement left unnotified.
     */
    private fun persistState(achievement: Achievement) {
        launch(coroutineContext) {
            try {
                rallyRepository.saveAchievement(achievement)
            } catch (t: Throwable) {
                Timber.e(t)
                if (t !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        }
    }
    /**
     * The notification ID is rallyId truncated to Int, so a later notification for the same rally
     * replaces the earlier one. The achievement is marked notified only after nm.notify is called.
     */
    private fun showRallyNotification(
        rallyId: Long,
        result: CheckActiveRallyResult,
        achievement: Achievement
    ) {
        val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val builder = NotificationCompat
            .Builder(applicationContext, getString(R.string.rally_channel_id))
        val pi = PendingIntent.getActivity(
            applicationContext,
            0,
            appNavigator.newLauncherActivity(),
            PendingIntent.FLAG_IMMUTABLE
        )
        val iconUrl = result.notification.thumbnailImage
        if (iconUrl != null) {
            // A CustomTarget built without a size loads the bitmap at its original size. The
            // notification is built and posted only inside onResourceReady.
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    builder
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(resource)
                        .setContentTitle(result.notification.title)
                        .setContentText(result.notification.description)
                        .setAutoCancel(true)
                        .setContentIntent(pi)
                    nm.notify(rallyId.toInt(), builder.build())
                    persistState(achievement.copy(notified = true))
                }
                override fun onLoadCleared(placeholder: Drawable?) { }
                // If the image load fails nothing is posted and notified stays false, so the next
                // update that reaches this checkpoint tries again.
                override fun onLoadFailed(errorDrawable: Drawable?) { }
            }
            Glide.with(applicationContext)
                .asBitmap()
                .load(iconUrl)
                .into(target)
        } else {
            builder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(result.notification.title)
                .setContentText(result.notification.description)
                .setAutoCancel(true)
                .setContentIntent(pi)
            nm.notify(rallyId.toInt(), builder.build())
            persistState(achievement.copy(notified = true))
        }
    }

    companion object {
        // The local broadcast is only delivered while a running service has its receiver registered.
        fun isRunning(context: Context): Boolean {
            // sendBroadcast returns true when at least one registered receiver matched the intent;
            // the delivery itself is queued and does nothing.
            val intent = android.content.Intent("FitnessService IS RUNNING")
            return LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * Passes on only non-empty lists, like filter { it.isNotEmpty() }.
     */
    private class ListFilterFlow(
        private val upstream: Flow<List<LocalStepCount>>
    ) : Flow<List<LocalStepCount>> {
        override suspend fun collect(collector: FlowCollector<List<LocalStepCount>>) {
            val downstream = ListFilterCollector(collector)
            upstream.collect(downstream)
        }

        private class ListFilterCollector(
            private val downstream: FlowCollector<List<LocalStepCount>>
        ) : FlowCollector<List<LocalStepCount>> {
            override suspend fun emit(value: List<LocalStepCount>) {
                if (value.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }

    }

    /**
     * Maps each list to its first element. It relies on ListFilterFlow upstream, because an empty
     * list throws here and ends the whole sync collection.
     */
    private class FirstElementFlow(
        private val upstream: Flow<List<LocalStepCount>>
    ) : Flow<LocalStepCount> {
        override suspend fun collect(collector: FlowCollector<LocalStepCount>) {
            val c = FirstElementCollector(collector)
            upstream.collect(c)
        }

        private class FirstElementCollector(
            private val downstream: FlowCollector<LocalStepCount>
        ) : FlowCollector<List<LocalStepCount>> {
            override suspend fun emit(value: List<LocalStepCount>) {
                val first = value.first()
                downstream.emit(first)
            }
        }
    }

    /**
     * For each step count, waits for a non-empty active-rally list and emits a single-value flow
     * pairing the count with that list's first rally. While no rally is active, emit stays
     * suspended, which also holds back the upstream step flow.
     */
    private class RallyMemberFlow(
        private val walkFlow: Flow<LocalStepCount>,
        private val service: FitnessService
    ) : Flow<Flow<Pair<LocalStepCount, ActiveRally>>> {
        override suspend fun collect(
            collector: FlowCollector<Flow<Pair<LocalStepCount, ActiveRally>>>
        ) {
            val downstream = RallyMemberCollector(
                collector,
                service
            )
            walkFlow.collect(downstream)
        }

        /**
         * inner so the collector can call the enclosing flow's checkNotEmpty2.
         */
        private inner class RallyMemberCollector(
            private val downstream: FlowCollector<Flow<Pair<LocalStepCount, ActiveRally>>>,
            private val service: FitnessService
        ) : FlowCollector<LocalStepCount> {
            override suspend fun emit(value: LocalStepCount) {
                val activeRallies = service.rallyRepository.observeActiveRallies()
                val firstActive = checkNotEmpty2(activeRallies)
                val active = FirstRallyFlow(firstActive)
                // first() cancels the rally observation after one value, so each step count reads
                // a fresh snapshot; only the first rally in the list is used.
                val rally = active.first()
                // The pair is wrapped in flowOf, which RallyUpdateCollector unwraps with first().
                downstream.emit(flowOf(value to rally))
            }
        }

        /**
         * Maps each active-rally list to its first element; it is safe only behind
         * NonEmptyRallyFlow2.
         */
        private class FirstRallyFlow(
            private val activeRallies: Flow<List<ActiveRally>>
        ) : Flow<ActiveRally> {
            override suspend fun collect(collector: FlowCollector<ActiveRally>) {
                val downstream = FirstRallyCollector(collector)
                activeRallies.collect(downstream)
            }

            private class FirstRallyCollector(
                private val downstream: FlowCollector<ActiveRally>
            ) : FlowCollector<List<ActiveRally>> {
                override suspend fun emit(value: List<ActiveRally>) {
                    val first = value.first()
                    downstream.emit(first)
                }
            }

        }

        /**
         * Drops empty active-rally lists so FirstRallyFlow's first() cannot throw on them.
         */
        private class NonEmptyRallyFlow2(
            private val activeRallies: Flow<List<ActiveRally>>
        ) : Flow<List<ActiveRally>> {
            override suspend fun collect(collector: FlowCollector<List<ActiveRally>>) {
                val downstream = NonEmptyRallyCollector(collector)
                activeRallies.collect(downstream)
            }

            private class NonEmptyRallyCollector(
                private val downstream: FlowCollector<List<ActiveRally>>
            ) : FlowCollector<List<ActiveRally>> {
                override suspend fun emit(value: List<ActiveRally>) {
                    if (value.isNotEmpty()) {
                        downstream.emit(value)
                    }
                }
            }

        }

        private fun checkNotEmpty2(
            activeRallies: Flow<List<ActiveRally>>
        ) : Flow<List<ActiveRally>> = NonEmptyRallyFlow2(activeRallies)
    }

    /**
     * Handles each paired flow inside the startStepSync collection, so a slow handleRallyUpdate
     * delays the next step count.
     */
    private class RallyUpdateCollector(
        private val service: FitnessService
    ) : FlowCollector<Flow<Pair<LocalStepCount, ActiveRally>>> {

        override suspend fun emit(value: Flow<Pair<LocalStepCount, ActiveRally>>) {
            handleRallyUpdate(value)
        }

        suspend fun handleRallyUpdate(
            flow: Flow<Pair<LocalStepCount, ActiveRally>>
        ) {
            val (walkCount, active) = flow.first()
            val rallies = service.rallyRepository.observeRally(active.id)
            val nonEmpty = NonEmptyRallyFlow(rallies)
            val first = FirstItemFlow(nonEmpty)
            // Suspends until the repository yields a non-empty list for this rally ID, then stops
            // observing.
            val rally = first.first()
            val currentEffort = rally.stepProgress + walkCount.count
            // Last checkpoint that the current step total has reached.
            val index = rally.checkpoints.indexOfLast { it.step <= currentEffort }
            // Example: stepProgress 3000 plus count 2500 gives 5500; checkpoint steps [1000, 5000,
            // 8000] give index 1 (5000). If the first checkpoint needs 6000, index is -1 and
            // nothing happens.
            if (index < 0) return
            val target = rally.checkpoints[index]
            // The reached checkpoint's stored notification record is read before its state is
            // checked, so this runs even for checkpoints already opened.
            val serverRecord = service.rallyRepository.observeAchievement(target)
            val checkpoint = serverRecord.first()
            // The state checked is the one loaded with the rally, not the one in the stored record.
            if (target.state != ItemStatus.Unopened) return
            // A null result posts nothing and leaves notified false, so the next update for this
            // checkpoint checks again.
            if (!checkpoint.notified) {
                val result = service.rallyRepository.checkActiveRally().result
                if (result != null) {
                    service.showRallyNotification(rally.id, result, checkpoint)
                }
            }
            // Sent for every reached Unopened checkpoint, notified or not, as a system-wide
            // broadcast through Context rather than LocalBroadcastManager.
            service.sendBroadcast(Intent("android.intent.action.RallyUpdate"))
        }

        /**
         * Takes each list's first rally; NonEmptyRallyFlow must run before it so first() never
         * meets an empty list.
         */
        private class FirstItemFlow(
            private val rallies: Flow<List<Rally>>
        ) : Flow<Rally> {
            override suspend fun collect(collector: FlowCollector<Rally>) {
                val downstream = FirstItemCollector(collector)
                rallies.collect(downstream)
            }

            private class FirstItemCollector(
                private val downstream: FlowCollector<Rally>
            ) : FlowCollector<List<Rally>> {
                override suspend fun emit(value: List<Rally>) {
                    val first = value.first()
                    downstream.emit(first)
                }
            }

        }

        /**
         * Passes on only non-empty rally lists, so FirstItemFlow's first() never runs on an empty
         * one.
         */
        private class NonEmptyRallyFlow(
            private val rallies: Flow<List<Rally>>
        ) : Flow<List<Rally>> {

            override suspend fun collect(collector: FlowCollector<List<Rally>>) {
                val downstream = NonEmptyListCollector(collector)
                rallies.collect(downstream)
            }

            private class NonEmptyListCollector(
                private val downstream: FlowCollector<List<Rally>>
            ) : FlowCollector<List<Rally>> {
                override suspend fun emit(value: List<Rally>) {
                    if (value.isNotEmpty()) downstream.emit(value)
                }
            }

        }

    }

}
