/*
 * Bridges the Google Fit recording and history clients to the app's chart storage, exposing each
 * operation as a flow of Result<Unit>. The subscribe methods only start background recording of
 * step or activity data and report whether that worked. The read methods fetch step totals,
 * convert each data point to a DailyStepCount keyed by local date, and pass it to
 * ChartDataSource.saveDailyStepCount. When a read returns nothing for a range covering only today,
 * a zero count for today is saved instead. Saves run in coroutines on this class's own scope, and
 * the daily read keeps a running step count on the instance to flag sudden jumps.
 */
package app.navigation

import android.content.Context
import app.data.source.ChartDataSource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dto.DailyStepCount
import jp.sytatro.walk.template.core.domain.exceptions.StepCountDeltaTooLargeException
import jp.sytatro.walk.template.core.domain.exceptions.StepCountTooLargeException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/**
 * Acts as its own CoroutineScope, so the zero-count saves launched here live on this object's job
 * rather than on any collector's scope.
 */
class StepCountSource(
    private val context: Context,
    private val stepCountRepository: ChartDataSource
) : CoroutineScope {

    // 歩数の急増チェック用に前回の歩数を保持
    private var lastStepCount: Int = 0

    /**
     * Only a SupervisorJob is given, so launches use the default dispatcher, and one failed child
     * does not cancel the others.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob()

    /**
     * Starts recording step deltas and emits one result. With no signed-in account it emits
     * nothing and stays open until the collector cancels.
     */
    fun observeTodaySteps(): Flow<Result<Unit>> = callbackFlow {
        val account = GoogleSignIn.getLastSignedInAccount(context)
        if (account != null) {
            val task = Fitness.getRecordingClient(context, account)
                .subscribe(DataType.TYPE_STEP_COUNT_DELTA)

            // Every emission checks isClosedForSend first, because the Task callback can arrive
            // after the collector has gone away.
            task.addOnSuccessListener {
                if (!channel.isClosedForSend) {
                    trySend(Result.success(Unit))
                }
            }.addOnFailureListener { e ->
                if (e !is CancellationException) {
                    // Cancellations are sent downstream as failures but are not reported as
                    // crashes.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                if (!channel.isClosedForSend) {
                    trySend(Result.failure(e))
                }
            }
        }
        // Keeps the flow open after the single emission; closing is left to the collector.
        awaitClose { /* no-op */ }
    }

    /**
     * Reads aggregated step counts for a range and stores one row per returned data point. A null
     * bound defaults to the edge of the current day in the zone of now.
     */
    fun observeStepsBetween(
        startZonedDateTime: ZonedDateTime?,
        endZonedDateTime: ZonedDateTime?
    ): Flow<Result<Unit>> = callbackFlow {
        // now is captured once, so the default bounds and the later today-check all use the same
        // moment.
        val now = ZonedDateTime.now()
        // For example, if now is 14:30, the default start is 00:00:00.000 of that day.
        val start = startZonedDateTime
            ?: ZonedDateTime.of(
                now.year,
                now.monthValue,
                now.dayOfMonth,
                0,
                0,
                0,
                0,
                now.zone
            )
        // The default end is 23:59:59.000, so the default range sits inside a single calendar day.
        val end = endZonedDateTime
            ?: ZonedDateTime.of(
                now.year,
                now.monthValue,
                now.dayOfMonth,
                23,
                59,
                59,
                0,
                now.zone
            )

        // Buckets are 24-hour spans counted from start. A range from 00:00 on one day to 23:59:59
        // two days later yields up to three buckets.
        val aggregateRequest = DataReadRequest.Builder()
            .aggregate(DataType.AGGREGATE_STEP_COUNT_DELTA)
            // 集計単位（ここでは1日ごと）
            .bucketByTime(1, TimeUnit.DAYS)
            // ★ aggregate と bucket の両方を設定。ここでは Instant ベースの境界。
            .setTimeRange(
                start.toInstant().toEpochMilli(),
                end.toInstant().toEpochMilli(),
                TimeUnit.MILLISECONDS
            )
            .build()

        // With no account, no request is sent and the flow emits nothing.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)
        account?.let { account1 ->
            val task = Fitness.getHistoryClient(context, account1)
                .readData(aggregateRequest)

            task
                .addOnSuccessListener { response ->
                    // suspend 関数を呼ぶのでコルーチンで包む
                    this@callbackFlow.launch(this@callbackFlow.coroutineContext) {
                        // Each of the three empty checks only calls recordStepsIfToday. That call
                        // saves a zero only when start, end and now share a date, so a multi-day
                        // range with no data saves nothing.
                        if (response.buckets.isEmpty()) {
                            // データが無く、期間が今日なら 0 を保存
                            recordStepsIfToday(
                                now,
                                start,
                                end
                            )
                        }
                        // Empty checks happen at every level of the response because data may be
                        // missing at any of them.
                        response.buckets.forEach { bucket: Bucket ->
                            val dataSets = bucket.dataSets
                            if (dataSets.isEmpty()) {
                                // データが無く、期間が今日なら 0 を保存
                                recordStepsIfToday(
                                    now,
                                    start,
                                    end
                                )
                            }
                            dataSets.forEach { dataSet: DataSet ->
                                if (dataSet.dataPoints.isEmpty()) {
                                    // データが無く、期間が今日なら 0 を保存
                                    recordStepsIfToday(
                                        now,
                                        start,
                                        end
                                    )
                                }
                                // For each data point, its start time determines which date the
                                // steps are stored under.
                                dataSet.dataPoints.forEach { dp ->
                                    val startMillis =
                                        dp.getStartTime(TimeUnit.MILLISECONDS)
                                    // Steps are read as an int from the step field of the
                                    // aggregated point.
                                    val stepCount =
                                        dp.getValue(Field.FIELD_STEPS).asInt()
                                    // The date uses the system default zone, which can differ from
                                    // the zone of start and end when those are passed in
                                    // explicitly.
                                    val date =
                                        ZonedDateTime.ofInstant(
                                            Instant.ofEpochMilli(startMillis),
                                            ZoneId.systemDefault()
                                        )
                                            .toLocalDate()
                                    val dailyStepCount =
                                        DailyStepCount(
                                            date,
                                            stepCount
                                        )
                                    // Logs every record before it is saved.
                                    AppLogger.debug("★: +++>>> dailyStepCount[$dailyStepCount]")
                                    // Each save is wrapped on its own, so one failing day does not
                                    // stop the remaining points from being stored.
                                    try {
                                        stepCountRepository.saveDailyStepCount(
                                            dailyStepCount
                                        )
                                    } catch (e: Exception) {
                                        AppLogger.error(e)
                                    }
                                }
                            }
                        }
                        // Success is sent only after the loops finish, but any zero-count saves
                        // run in separate coroutines and may still be pending.
                        if (!channel.isClosedForSend) {
                            trySend(Result.success(Unit))
                        }
                    }
                }
                .addOnFailureListener { e ->
                    if (e !is CancellationException) {
                        // The read failure is passed downstream; only non-cancellation errors are
                        // recorded.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    if (!channel.isClosedForSend) {
                        trySend(Result.failure(e))
                    }
                }
        }
        awaitClose { }
    }

    /**
     * Reads today's step total from the history client, checks it for sudden jumps, and saves it.
     */
    fun observeDailySteps():
            Flow<Result<Unit>> = callbackFlow {
        // These bounds are not sent with the request. They are used only for the today-check when
        // the result is empty.
        val now = ZonedDateTime.now()
        val startZonedDateTime = ZonedDateTime.of(
            now.year,
            now.monthValue,
            now.dayOfMonth,
            0,
            0,
            0,
            0,
            now.zone
        )
        val endZonedDateTime = ZonedDateTime.of(
            now.year,
            now.monthValue,
            now.dayOfMonth,
            23,
            59,
            59,
            0,
            now.zone
        )
        // A null account means no read and no emission.
        val account: GoogleSignInAccount? =
            GoogleSignIn.getLastSignedInAccount(context)
        account?.let { account1 ->
            val task =
                Fitness.getHistoryClient(context, account1)
                    .readDailyTotal(DataType.TYPE_STEP_COUNT_DELTA)
            task
                .addOnSuccessListener { dataSet ->
                    if (!dataSet.dataPoints.isEmpty()) {
                        // Each data point is checked against the thresholds below and then saved.
                        dataSet.dataPoints.forEach { dp ->
                            val startMillis =
                                dp.getStartTime(
                                    TimeUnit.MILLISECONDS
                                )
                            val stepCount =
                                dp.getValue(Field.FIELD_STEPS).asInt()
                            val date =
                                ZonedDateTime.ofInstant(
                                    Instant.ofEpochMilli(startMillis),
                                    ZoneId.systemDefault()
                                )
                                    .toLocalDate()
                            val dailyStepCount =
                                DailyStepCount(
                                    date,
                                    stepCount
                                )
                            // A count above 50000 is reported, but it is still saved.
                            if (stepCount > 50000) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    StepCountTooLargeException(
                                        "Step count [" + stepCount + "] too large."
                                    )
                                )
                            }
                            // Compares the count with the previous reading stored on this instance
                            // across calls. For example, going from 1200 to 1350 gives a delta of
                            // 150, which is reported. A previous value of 0 skips the check, and a
                            // drop gives a negative delta that is never reported.
                            if (stepCount - lastStepCount > 100 && lastStepCount != 0) {
                                FirebaseCrashlytics.getInstance().recordException(
                                    StepCountDeltaTooLargeException(
                                        "Step count delta[" + (stepCount - lastStepCount) + "] too large."
                                    )
                                )
                            }
                            // Updated for every point, including ones that were just flagged.
                            lastStepCount = stepCount

                            AppLogger.debug("★: +++>>> dailyStepCount[$dailyStepCount]")
                            // Each save is launched on its own, so the success below can be sent
                            // before these saves have completed.
                            this@callbackFlow.launch(this@callbackFlow.coroutineContext) {
                                try {
                                    stepCountRepository.saveDailyStepCount(
                                        dailyStepCount
                                    )
                                } catch (e: Exception) {
                                    AppLogger.error(e)
                                }
                            }
                        }
                    } else {
                        // When the dataset is empty, a zero is stored for today, since these
                        // bounds always cover the current day.
                        recordStepsIfToday(
                            now,
                            startZonedDateTime,
                            endZonedDateTime
                        )
                    }
                    // Success is sent whether or not any points were present.
                    if (!channel.isClosedForSend) {
                        trySend(Result.success(Unit))
                    }
                }
                .addOnFailureListener { e ->
                    if (e !is CancellationException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                    if (!channel.isClosedForSend) {
                        trySend(Result.failure(e))
                    }
                }
        }
        awaitClose { /* no-op */ }
    }

    /**
     * Starts recording activity segments and emits whether the subscription succeeded.
     */
    fun observeDailyActivity(): Flow<Result<Unit>> =
        callbackFlow {
            val account: GoogleSignInAccount? =
                GoogleSignIn.getLastSignedInAccount(context)
            if (account != null) {
                val task =
                    Fitness.getRecordingClient(context, account)
                        .subscribe(DataType.TYPE_ACTIVITY_SEGMENT)

                task
                    .addOnSuccessListener {
                        if (!channel.isClosedForSend) {
                            trySend(Result.success(Unit))
                        }
                    }
                    .addOnFailureListener { e ->
                        FirebaseCrashlytics.getInstance().recordException(e)
                        if (!channel.isClosedForSend) {
                            trySend(Result.failure(e))
                        }
                    }
            }
            awaitClose { }
        }

    // 取得期間が今日だけの場合、今日の歩数を 0 として保存する
    private fun recordStepsIfToday(
        now: ZonedDateTime,
        startZonedDateTime: ZonedDateTime,
        endZonedDateTime: ZonedDateTime
    ) {
        // Launched on the class scope so the save can suspend while callers stay non-blocking.
        this.launch(this.coroutineContext) {
            // Each value is formatted as yyyy-MM-dd in its own zone and compared as text. Both
            // start and end must fall on now's date.
            if (now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                == startZonedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                && now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                == endZonedDateTime.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            ) {

                // The saved date comes from LocalDate.now() in the system default zone, not from
                // now.
                val dailyStepCount =
                    DailyStepCount(
                        LocalDate.now(),
                        0
                    )
                try {
                    stepCountRepository.saveDailyStepCount(
                        dailyStepCount
                    )
                } catch (e: Exception) {
                    AppLogger.error(e)
                }
            }
        }
    }

}
