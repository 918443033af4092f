/*
 * Runs an in-app update through AppUpdateManager in the mode carried by the launching
 * InAppUpdateSource, and reports to the caller how it ended. onCreate builds the result state and
 * then asks for update info. An available, allowed update starts the update flow with request code
 * 1000. Any other availability finishes the activity with NotAvailable. An install-state listener
 * is registered right after the info request and removed in onDestroy. onResume queries the update
 * info again to finish downloaded updates or resume a running flow. Every result sent back is the
 * stored AppUpdateResultState with a cancel status, under the key "UPDATE_RESULT_STATE".
 */
package jp.sytatro.walk.template.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.ui.binding.AbstractProgressBinding
import dto.AppUpdateResultState
import dto.UpdateStatus
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource.FlexibleUpdateSource
import jp.sytatro.walk.template.core.domain.value.InAppUpdateSource.ImmediateUpdateSource
import javax.inject.Inject

class InAppUpdateActivity : InAppUpdateActivityBase() {

    companion object {
        /**
         * アクティビティ起動用のインテントを作成
         *
         * @param context コンテキスト
         * @param source ソース情報
         * @return インテント
         */
        fun newIntent(
            context: Context,
            source: InAppUpdateSource,
        ): Intent {
            // The source is stored under "SOURCE", the same key the source property reads back.
            return Intent(context, InAppUpdateActivity::class.java)
                .putExtras(Bundle().apply { putParcelable("SOURCE", source) })
        }
    }

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    private val binding by lazy { AbstractProgressBinding.inflate(layoutInflater) }

    /**
     * Set by initResultState in onCreate, and every result path reads it through
     * buildResultIntent.
     */
    private lateinit var appUpdateResultState: AppUpdateResultState

    private val source: InAppUpdateSource by lazy {
        // Throws if the SOURCE extra is missing or is not an InAppUpdateSource, so callers must
        // start this activity through newIntent.
        intent.getParcelableExtra<Parcelable>("SOURCE") as InAppUpdateSource
    }

    /**
     * Kept in a field so the same instance goes to registerListener and unregisterListener.
     */
    private val installStateListener: InstallStateUpdatedListener =
        InstallStateUpdatedListener { state ->
            handleInstallState(state)
        }

    /**
     * ダウンロード状況を表示
     *
     * @param state アップデート情報
     */
    private fun handleInstallState(state: InstallState) {
        // Every status before DOWNLOADED goes to the progress view. A finished download is
        // installed here.
        if (state.installStatus() != InstallStatus.DOWNLOADED) {
            binding.progress.show()
        } else {
            appUpdateManager.completeUpdate()
        }
    }

    private fun buildResultIntent(appUpdateCancelState: UpdateStatus): Intent {
        // Only cancelState changes and source keeps its value from onCreate. Copying leaves the
        // stored state untouched, so each call starts from a null cancelState.
        return Intent().apply {
            putExtras(
                Bundle().apply {
                    putParcelable(
                        "UPDATE_RESULT_STATE",
                        appUpdateResultState.copy(
                            cancelState = appUpdateCancelState
                        )
                    )
                }
            )
        }
    }

    private fun initResultState() {
        appUpdateResultState = AppUpdateResultState(source = source, cancelState = null)
    }

    private fun requestUpdateInfo() {
        // Only success is handled here, so a failed request sends no result from this path.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            when (info.updateAvailability()) {
                UpdateAvailability.UPDATE_AVAILABLE -> {
                    // If the mode is not allowed, no flow starts and the activity finishes
                    // with NotAvailable.
                    if (info.isUpdateTypeAllowed(source.mode)) {
                        startUpdateFlow(info)
                    } else {
                        setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.NotAvailable))
                        finish()
                    }
                }

                // UNKNOWN is reported to the caller the same way as having no update.
                UpdateAvailability.UPDATE_NOT_AVAILABLE, UpdateAvailability.UNKNOWN -> {
                    setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.NotAvailable))
                    finish()
                }

                else -> Unit
            }
        }.also {
            // This runs as soon as the request task exists, not when it succeeds, so the listener
            // is registered whatever the outcome.
            appUpdateManager.registerListener(installStateListener)
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo) {
        try {
            // Request code 1000 must match the check in onActivityResult, and this activity
            // receives the flow's result.
            appUpdateManager.startUpdateFlowForResult(info, source.mode, this@InAppUpdateActivity, 1000)
        } catch (t: Throwable) {
            // Any Throwable from starting the flow is logged to Crashlytics and reported as
            // UpdateError instead of reaching the caller.
            FirebaseCrashlytics.getInstance().recordException(t)
            setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.UpdateError))
            finish()
        }
    }

    // アプリ更新処理終了または処理失敗
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 1000) {
            // With RESULT_OK the activity stays open, and the install listener and onResume carry
            // the update on from there.
            if (resultCode != RESULT_OK) {
                setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.Cancel))
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must run before requestUpdateInfo, because any result it sends is built from
        // appUpdateResultState.
        initResultState()
        requestUpdateInfo()
    }

    override fun onDestroy() {
        appUpdateManager.unregisterListener(installStateListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Update info is fetched again on every resume, such as when returning from the update
        // screen.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE) {
                    setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.NotAvailable))
                    finish()
                }

                when (source) {
                    is FlexibleUpdateSource -> {
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            appUpdateManager.completeUpdate()
                        }
                        // When an update the app started is still in progress, the flow is started
                        // again to bring its screen back.
                        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                            startUpdateFlow(info)
                        }
                    }

                    is ImmediateUpdateSource -> {
                        if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            appUpdateManager.completeUpdate()
                        }
                    }

                    else -> Unit
                }
            }
        // This is a second, separate info request, and only its failure is handled, by reporting
        // UnKnown.
        appUpdateManager.appUpdateInfo
            .addOnFailureListener {
                setResult(RESULT_CANCELED, buildResultIntent(UpdateStatus.UnKnown))
                finish()
            }
    }
}
