/*
 * Drives location collection for subclasses. On each start it checks the fine-location permission
 * and either launches the permission request or starts Fused location updates. Each fix is then
 * handed to the abstract onLocationChanged, and onStop removes the updates again. When background
 * permission is missing, the view model is asked to check, and each emission of its mapState leads
 * to showRetry navigation and an analytics event. The dialog listener callbacks then either
 * request background permission, open the app's system settings page, or save a request date
 * through the view model.
 */
package jp.sytatro.walk.template.core.presentation.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.model.AnalyticsEvent
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import res.StringResources
import jp.sytatro.walk.template.core.domain.entity.AlertDialogArgs
import logging.AppLogger

/**
 * 位置情報収集を行う基底 Fragment。
 * - 前景（FINE）権限フロー
 * - 背景（BACKGROUND, API>28）権限フロー
 * - Fused Location 更新の開始/停止
 */
abstract class BaseLocationFragment : HiltInjectedFragment(),
    RequestBackgroundLocationDialogFragment.ClickListener {

    /**
     * 位置情報用 ViewModel（Fragment スコープ）
     */
    private val locationViewModel: LocationMapViewModel by viewModels()

    /**
     * Fused 位置情報クライアント
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * 前景位置情報権限の取得リクエスト。
     * 許可後は [startLocationUpdates] を開始。
     */
    private val fineLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                // Results arrive asynchronously after the system dialog closes, so updates start
                // here rather than in checkLocationPermission. The launcher is a property because
                // AndroidX requires registration before the fragment is created.
                startLocationUpdates()
            } else {
                // ユーザーに権限不足を通知
                appNavigator.showAlertDialog(
                    this.findNavController(),
                    AlertDialogArgs.LocationPermissionError(
                        null,
                        resources.getString(StringResources.location_permission_error),
                        resources.getString(StringResources.setting_open),
                        resources.getString(StringResources.cancel),
                        false,
                    ),
                )
            }
        }

    /**
     * 背景位置情報（ACCESS_BACKGROUND_LOCATION）権限リクエスト。
     * 結果は使用しない。
     */
    private val backgroundLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    /**
     * 位置情報コールバック
     */
    private val locationCallback = object : LocationCallback() {
        // Availability changes are ignored, so subclasses only ever see delivered locations.
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            // 空実装
        }

        override fun onLocationResult(locationResult: LocationResult) {
            // lastLocation is nullable, and a result without one is dropped instead of being
            // forwarded.
            val location = locationResult.lastLocation ?: return
            // サブクラスへ通知
            onLocationChanged(location)
        }
    }

    // ---------- Fragment ライフサイクル ----------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every later start or stop reads this lateinit client, so it must be set here before
        // onStart runs.
        super.onCreate(savedInstanceState)

        // Fused クライアント初期化
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onStart() {
        // Rechecking on every start picks up permission changes made while away, for example after
        // returning from the settings screen that onConfirm opens.
        super.onStart()
        // 現在の権限状態に応じて処理
        checkLocationPermission()
    }

    /**
     * Updates stop on every stop and restart from onStart, so a pause followed by a resume
     * without a stop keeps them running.
     */
    override fun onStop() {
        // 位置更新を止める
        removeLocationUpdates()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribing here ties the observer to viewLifecycleOwner, so it is removed when the view
        // is destroyed.
        super.onViewCreated(view, savedInstanceState)
        // ViewModel のイベントを購読
        observeViewModel()
    }

    // ---------- パーミッション制御 ----------

    /**
     * サブクラスで位置情報が更新された際のコールバック。
     */
    abstract fun onLocationChanged(location: Location)

    /**
     * 位置関連パーミッションの現況をチェックし、必要に応じてリクエスト/取得開始。
     */
    fun checkLocationPermission() {
        // Only fine location gates starting updates. A missing background permission never blocks
        // them and is only reported to the view model in startLocationUpdates.
        if (!hasFineLocationPermission()) {
            // 前景権限が未許可の場合はリクエスト
            requestFineLocationPermission()
        } else {
            // 前景OKであれば、更新を開始
            startLocationUpdates()
        }
    }

    /**
     * 前景位置情報権限が付与済みか。
     */
    private fun hasFineLocationPermission(): Boolean {
        val fine = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
        return fine == PackageManager.PERMISSION_GRANTED
    }

    /**
     * API 29 以上では背景位置情報、それ未満では前景位置情報の権限が付与済みか。
     */
    protected fun hasBackgroundLocationPermission(): Boolean {
        // SDK_INT > P means API 29 or higher, where background location is a separate permission.
        // Below that there is no such permission, so fine location is checked instead.
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 前景位置情報権限をリクエスト。
     */
    private fun requestFineLocationPermission() {
        fineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * API 29 以上で、背景位置情報権限の説明を表示すべきかどうか。
     */
    private fun shouldRequestBackgroundPermission(): Boolean {
        return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // This is true only after the user has denied the permission once without blocking
            // further prompts. On a first request or a permanent denial it is false, and onConfirm
            // falls back to the settings screen.
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        } else {
            false
        }
    }

    /**
     * 背景位置情報の権限リクエストを呼び出す。
     */
    private fun requestBackgroundPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }
    }

    // ---------- 位置更新の開始/停止 ----------

    /**
     * 位置更新を開始する。
     * - 背景権限がなければ ViewModel に通知する。
     */
    private fun startLocationUpdates() {
        // Updates still start without background permission. The view model is only notified, and
        // its mapState reply is what drives navigation in observeViewModel.
        if (!hasBackgroundLocationPermission()) {
            locationViewModel.checkLocation()
        }

        // Fused API のリクエスト設定
        val request = LocationRequest.create().apply {
            // The interval is in milliseconds, so 30_000L asks for a fix roughly every 30 seconds.
            interval = 30_000L
            priority = Priority.PRIORITY_HIGH_ACCURACY
        }

        // メイン Looper で更新を受け取る
        fusedLocationClient.requestLocationUpdates(
            request,
            locationCallback,
            Looper.getMainLooper(),
        )
    }

    /**
     * 位置更新を停止する。
     */
    fun removeLocationUpdates() {
        try {
            // Any SecurityException is logged instead of propagating out of onStop.
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (e: SecurityException) {
            AppLogger.log(e)
        }
    }

    // ---------- 画面（ViewModel）状態の監視 ----------

    /**
     * ViewModel のイベントを購読し、画面遷移とイベント送信を行う。
     */
    private fun observeViewModel() {
        // Every emission triggers navigation and the event, and the emitted value itself is never
        // read.
        locationViewModel.mapState.observe(viewLifecycleOwner) {
            navigateNext()

            // 解析のためイベントログを送信
            logAnalyticsEvent(
                AnalyticsEvent.BackgroundLocationEvent.OpenRequestBackgroundLocationDialog,
            )
        }
    }

    // ---------- ダイアログ操作（設定へ/終了） ----------

    /**
     * 「設定へ」押下時：権限付与画面（不可なら OS 設定）を案内。
     */
    override fun onConfirm() {
        // アナリティクス（受け入れ）
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickSettingBackgroundLocation)

        // While a rationale may still be shown, the system prompt can appear, so the permission is
        // requested directly. Otherwise only the settings screen can grant it.
        if (shouldRequestBackgroundPermission()) {
            // まず背景権限を要求
            requestBackgroundPermission()
        } else {
            // それ以外は OS のアプリ設定画面へ
            val intent = Intent().apply {
                this.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The "package" scheme URI with this app's package name makes the settings intent
                // open this app's own detail page.
                this.data = Uri.fromParts("package", requireContext().packageName, null)
            }
            startActivity(intent)
        }
    }

    /**
     * 「キャンセル」押下時：分析イベントを記録し、ViewModel に通知。
     */
    override fun onCancel() {
        // アナリティクス（拒否）
        logAnalyticsEvent(AnalyticsEvent.ClickEvent.ClickNotSettingBackgroundLocation)
        // Declining only logs the event and saves the date, with no navigation or permission
        // request following.
        locationViewModel.saveBackgroundLocationRequestDate()
    }

    /**
     * ナビゲーターで画面遷移する。
     */
    private fun navigateNext() {
        // This runs on every mapState emission, via observeViewModel.
        appNavigator.showRetry(this.findNavController())
    }
}
