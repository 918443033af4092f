/*
 * Asks for Google Fit read access to step-count deltas, activity segments and aggregate step
 * deltas, and once access is held, reads fitness data through the injected fitnessHandler.
 * requestGoogleSignIn is the entry point: it either shows the permission dialog, whose answer
 * comes back in onActivityResult, or goes straight to readHistoryData. readHistoryData collects
 * daily activity, then daily steps. When both succeed it starts FitnessService and
 * HistoryDataDownloadService in the foreground. Every outcome, success or failure, reaches
 * subclasses through deliverResult, and failures are also recorded in Crashlytics.
 */
package fitness

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation.StepCountSource
import jp.sytatro.walk.template.core.presentation.service.FitnessService
import jp.sytatro.walk.template.core.presentation.service.HistoryDataDownloadService
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.HomeTab

/**
 * Google Fitnessに関する処理を担うFragment。
 */
internal abstract class FitnessFragment : MainBaseFragment() {

    /**
     * The request code links the permission request made in requestGoogleSignIn to the matching
     * branch in onActivityResult.
     */
    companion object {

        /**
         * Google Fitの権限リクエストのリクエストコード。
         */
        private const val REQUEST_CODE_GOOGLE_FIT = 100
    }

    /**
     * フィットネスデータのハンドラ。
     */
    @Inject
    internal lateinit var fitnessHandler: StepCountSource

    /**
     * Google Fitの読み取り権限のオプション。
     */
    private val fitnessOptions: FitnessOptions = FitnessOptions.builder()
            .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
            .build()

    /**
     * FitnessServiceをフォアグラウンドで開始。
     */
    private fun startFitnessService() {
        // When isAdded is false, neither this service nor HistoryDataDownloadService is started, but
        // deliverResult still reports success.
        if (!isAdded) {
            return
        }
        // The service is started only when it is not already running, so repeated successful step
        // emissions do not send it new start intents.
        if (!FitnessService.isRunning(requireContext())) {
            val intent = Intent(requireContext(), FitnessService::class.java)
            ContextCompat.startForegroundService(requireContext(), intent)
        }
    }

    /**
     * HistoryDataDownloadService開始。
     */
    private fun startHistoryService() {
        if (!isAdded) {
            return
        }
        if (!HistoryDataDownloadService.isRunning(requireContext())) {
            val intent = Intent(requireContext(), HistoryDataDownloadService::class.java)
            val extras = Bundle().apply {
                // HomeTab.Fitness is stored as a Parcelable under this key, so HomeTab must
                // implement Parcelable for the extra to be written.
                putParcelable("HISTORY_DATA_SERVICE_LAUNCH_TYPE", HomeTab.Fitness)
            }
            intent.putExtras(extras)
            ContextCompat.startForegroundService(requireContext(), intent)
        }
    }

    /**
     * フィットネスデータを購読し、履歴データを読み出す。
     */
    private fun readHistoryData() {
        // The coroutine runs in lifecycleScope, so collection is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                fitnessHandler.observeDailyActivity().collect { observeDailyFitness ->
                    if (observeDailyFitness.isSuccess) {
                        // This inner collect suspends the outer collector until the steps flow
                        // completes. Each successful activity emission starts a new steps
                        // collection, and every steps emission calls deliverResult again, so
                        // deliverResult can run several times.
                        fitnessHandler.observeDailySteps().collect { observeDailySteps ->
                            if (observeDailySteps.isSuccess) {
                                startFitnessService()
                                startHistoryService()
                                deliverResult(Result.success(Unit))
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(IllegalStateException("readHistoryDate failed."))
                                // Crashlytics gets a generic exception, while the delivered
                                // failure carries the result's own exception when there is one.
                                deliverResult(Result.failure(observeDailySteps.exceptionOrNull() ?: IllegalStateException("readHistoryDate failed.")))
                            }
                        }
                    } else {
                        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("subscribe failed."))
                        deliverResult(Result.failure(observeDailyFitness.exceptionOrNull() ?: IllegalStateException("subscribe failed.")))
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that the Throwable catch below does not turn a
                // normal coroutine cancellation into a delivered failure.
                throw e
            } catch (e: Throwable) {
                // Exceptions thrown by either flow end here; they are logged and reported, and
                // delivered as a failure.
                AppLogger.error(e)
                FirebaseCrashlytics.getInstance().recordException(e)
                deliverResult(Result.failure(e))
            }
        }
    }

    /**
     * Google Fitのアクティビティ結果の処理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // With RESULT_OK, an unknown request code counts as a failure. With any other result code,
        // only the Google Fit request is reported, for example "invalid result code. [0]" for
        // RESULT_CANCELED, and other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_GOOGLE_FIT -> readHistoryData()
                else -> {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("invalid request code. [$requestCode]"))
                    deliverResult(Result.failure(IllegalStateException("invalid request code. [$requestCode]")))
                }
            }
        } else {
            when (requestCode) {
                // 許可ダイアログのキャンセル時は失敗扱い
                REQUEST_CODE_GOOGLE_FIT -> {
                    FirebaseCrashlytics.getInstance().recordException(IllegalStateException("invalid result code. [$resultCode]"))
                    deliverResult(Result.failure(IllegalStateException("invalid result code. [$resultCode]")))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Google Signin.
     */
    internal fun requestGoogleSignIn() {
        // アクセス権が無い場合は許可ダイアログを表示する
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        // When the account already holds every permission in fitnessOptions, data is read directly
        // and no dialog is shown.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(this, REQUEST_CODE_GOOGLE_FIT, account, fitnessOptions)
        } else {
            readHistoryData()
        }
    }

    abstract fun deliverResult(result: Result<Unit>)
}
