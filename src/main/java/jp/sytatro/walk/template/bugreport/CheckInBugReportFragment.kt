/*
 * Runs a step-by-step location check for check-in problems and shows the outcome as a list.
 * checkLocationPermission starts each round, from onViewCreated and whenever refreshTrigger emits:
 * without fine-location permission it posts an NG result, otherwise it requests updates from
 * FusedLocationProviderClient and posts OK. The callback stores lastLocation and calls
 * sendLastLocation, which posts the location result, asks CheckInBugReportViewModel to load nearby
 * stores and removes the updates. uiState is observed to rebuild a Groupie section of report rows
 * under a button header whose callbacks open app settings, retry, copy the report or open the
 * inquiry form.
 */
package jp.sytatro.walk.template.bugreport

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dto.AppConfig
import app.checkin.adapter.CheckInReportModel
import bugreport.CheckInBugReports
import bugreport.CheckInBugReportsStatus
import bugreport.CheckInBugStatus
import bugreport.CheckInStoreResult
import jp.sytatro.walk.template.bugreport.databinding.FragmentCheckInBugReportBinding
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import javax.inject.Inject
import logging.AppLogger
import app.walk.Resource

class CheckInBugReportFragment : CheckInBugReportFragmentBase() {

    /**
     * Must be injected before the settings callback built in setupActions runs, because that
     * callback reads appConfig.packageName to build the settings URI.
     */
    @Inject
    lateinit var appConfig: AppConfig

    /**
     * Assigned in onCreate, so any location call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val viewModel: CheckInBugReportViewModel by viewModels()

    private var binding by autoClearedValue<FragmentCheckInBugReportBinding>()

    // 最新の位置情報
    private var lastLocation: Location? = null

    /**
     * 位置情報取得のコールバック
     */
    private val locationCallback = object : LocationCallback() {

        // Each delivery overwrites lastLocation and runs sendLastLocation, which removes the
        // request again, so normally only the first fix of a round is used.
        override fun onLocationResult(locationResult: LocationResult) {
            lastLocation = locationResult.lastLocation
            sendLastLocation()
        }

        // 位置情報の有効化の状態変化

        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
        }
    }

    /**
     * ViewModel の refreshTrigger を監視し、位置情報の判定をやり直す
     */
    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so re-checks run only while the view exists; each emission
        // restarts the whole permission and location sequence.
        viewModel.refreshTrigger.observe(viewLifecycleOwner) {
            checkLocationPermission()
        }
    }

    override fun setResult(result: Result<Unit>) {

    }

    /**
     * アプリの位置情報のパーミッション の OK / NG 判定
     */
    private fun hasLocationPermission(): Boolean {
        // パーミッションを持っているかの確認
        val locationPermission = androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone makes this
        // false and leads to the NG result.
        return locationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * アプリの位置情報のパーミッション 判定＋位置情報更新
     * SystemPermission Ok / Ng トリガー
     */
    private fun checkLocationPermission() {

        // When the fragment is not added nothing is posted, so the status on screen stays as it was.
        if (!isAdded) {
            return
        }

        // 判定中のトリガー発行
        viewModel.postStatus(CheckInBugReportsStatus.Checking, null)

        // Checking with a null result marks the start of a round; the NG branch ends it with
        // Complete, while the OK branch stays in Checking until sendLastLocation posts the
        // location outcome.
        if (!hasLocationPermission()) {
            // 位置情報が NG
            viewModel.postStatus(
                    CheckInBugReportsStatus.Complete,
                    CheckInStoreResult.SystemPermission(
                            CheckInBugStatus.Ng,
                            requireContext().getString(
                                    R.string.check_in_bug_report_ng_format,
                                    requireContext().getString(R.string.check_in_bug_report_system_permission_title)
                            ),
                            requireContext().getString(R.string.check_in_bug_report_system_permission_ng_message)
                    )
            )
        } else {
            // 位置情報の更新
            requestLocationUpdates()
        }
    }

    /**
     * 位置情報取得条件 ＋ 実行
     * 位置情報の更新 ＋ systemPermission Ok トリガー
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // 位置情報を取得するリクエストを作成
        val locationRequest = LocationRequest.create().apply {
            // 30000 ms asks for a fix every 30 seconds, but sendLastLocation removes the request
            // after the first callback. Callbacks run on the main looper, so lastLocation and the
            // view model calls happen on the UI thread. This method is reached only after
            // hasLocationPermission returns true, and the permission OK status is posted right
            // away, before any fix arrives.
            interval = 30000L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        // 位置情報のコールバックにパラメータを渡す
        fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
        )

        // 位置情報 OK のトリガー
        viewModel.postStatus(
                CheckInBugReportsStatus.Checking,
                CheckInStoreResult.SystemPermission(
                        CheckInBugStatus.Ok,
                        requireContext().getString(R.string.check_in_bug_report_system_permission_title),
                        null
                )
        )
    }

    /**
     * 位置情報の更新を解除
     */
    private fun removeLocationUpdates() {
        // Called after each fix and from onDestroy; a SecurityException is logged rather than
        // thrown, so teardown carries on.
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (ex: SecurityException) {
            AppLogger.error(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The location client is created here, before onCreateView, so the permission check that
        // onViewCreated starts can already use it.
        val context = requireContext()
        // FusedLocationProviderClientを取得します
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckInBugReportBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set before any uiState delivery, because the observer skips the list
        // update when the adapter is not a GroupieAdapter.
        setupRecyclerView()
        setupActions()
        observeViewModel()
        // Both observers are registered before this first check posts any status. Because it runs
        // on each view creation, returning from the back stack starts a new location round.
        checkLocationPermission()
    }

    /**
     * RecyclerView の アダプター設定
     */
    private fun setupRecyclerView() {

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // A fresh adapter for each new view; later lists reach it only through update in the
        // uiState observer.
        val calendarAdapter = GroupieAdapter()
        binding.recyclerView.adapter = calendarAdapter
    }

    /**
     * アプリ設定画面の表示、再取得、コピー、問い合わせの各アクションを用意し、
     * UI 状態に応じてリストを更新する
     */
    private fun setupActions() {

        // Opens this app's system details page, where location can be granted; the URI is
        // "package:" followed by appConfig.packageName. Every report row receives this callback.
        val openAppSettingsFunction: () -> Unit = {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS

            val packageName = appConfig.packageName
            val uri = Uri.parse("package:$packageName")
            intent.data = uri
            startActivity(intent)
        }

        // Drops the previous fix and asks the view model to refresh; the header's retry action
        // calls this.
        val tryCurrentLocationFunction: () -> Unit = {
            lastLocation = null
            viewModel.refresh(requireContext())
        }

        // Copies the text from toReportString to the clipboard as plain text under a fixed label,
        // then confirms with a short toast.
        val copyButffer: (CheckInBugReports) -> Unit = {
            val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(
                    "clipboard copy text",
                    it.toReportString(requireContext())
            )
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                    requireContext(),
                    requireContext().resources.getString(R.string.check_in_bug_report_copied_message),
                    Toast.LENGTH_SHORT
            ).show()
        }

        // 問い合わせ画面を開く
        val onInquiryButtonClicked: () -> Unit = {
            startActivity(appNavigator.newWebIntent(WebUrl.InquiryForm))
        }

        // Every state sets the progress bar; only SUCCESS with non-null data replaces the list,
        // and ERROR passes the throwable to handleError when one is present.
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it.status) {

                Resource.ResourceStatus.INITIAL -> {

                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.LOADING -> {
                    binding.progressBar.show()
                }
                Resource.ResourceStatus.SUCCESS -> {
                    val campaignItem = it.data
                    if (campaignItem != null) {
                        // The list is always a single section: the button header, a spacer item,
                        // then one row per report. Example: data with three reports gives header,
                        // spacer and three rows, five items. If data is not CheckInBugReports,
                        // only the spacer item is shown.
                        val section = ArrayList<Section>()
                        val spacerSection = Section()
                        spacerSection.add(CheckInReportModel.CheckInSpacerItem())

                        val releaseLogs = ArrayList<CheckInReportModel.CheckInBugReportItem>()

                        if (campaignItem is CheckInBugReports) {
                            val recentReports = campaignItem.reports
                            releaseLogs.addAll(recentReports.map { report ->
                                CheckInReportModel.CheckInBugReportItem(
                                        report,
                                        openAppSettingsFunction
                                )
                            })

                            spacerSection.addAll(releaseLogs)

                            spacerSection.setHeader(
                                CheckInReportModel.CheckInButtonReportsItem(
                                    campaignItem,
                                    tryCurrentLocationFunction,
                                        copyButffer,
                                    onInquiryButtonClicked
                                )
                            )
                        }

                        section.add(spacerSection)

                        // Safe cast: if the adapter is not a GroupieAdapter, the list is left unchanged
                        // without an error.
                        val calendarAdapter = binding.recyclerView.adapter as? GroupieAdapter
                        calendarAdapter?.update(section)
                    }

                    // Also hidden when data is null, in which case the previous list stays on
                    // screen.
                    binding.progressBar.hide()
                }
                Resource.ResourceStatus.ERROR -> {

                    it.error?.let { throwable ->
                        handleError(throwable)
                    }

                    binding.progressBar.hide()
                }
            }
        }
    }

    /**
     * 直近の位置情報をもとに周辺店舗を読み込み、リストの更新が実施される
     */
    private fun sendLastLocation() {

        // A local copy lets the null check and the reads of latitude and longitude use one value,
        // since the property is a mutable var.
        val currentLocation = lastLocation
        // Both branches end by removing the location request, so one callback finishes the
        // location part of a round.
        if (currentLocation != null) {

            // 取得完了トリガー
            viewModel.postStatus(
                    CheckInBugReportsStatus.Checking,
                    CheckInStoreResult.GetLocation(
                            CheckInBugStatus.Ok,
                            requireContext().getString(R.string.check_in_bug_report_get_location_title),
                            null,
                            currentLocation.latitude,
                            currentLocation.longitude
                    )
            )

            // Status stays Checking here; unlike the NG branch, this method never posts Complete
            // on success.
            viewModel.loadNearbyStores(
                    requireContext(),
                    currentLocation.latitude,
                    currentLocation.longitude
            )
        } else {
            // 位置情報の取得できない場合のメッセージ
            viewModel.postStatus(
                    CheckInBugReportsStatus.Complete,
                    CheckInStoreResult.GetLocation(
                            CheckInBugStatus.Ng,
                            requireContext().getString(
                                    R.string.check_in_bug_report_ng_format,
                                    requireContext().getString(R.string.check_in_bug_report_get_location_title)
                            ),
                            requireContext().getString(R.string.check_in_bug_report_get_location_ng_message),
                            null,
                            null
                    )
            )
        }
        // 位置情報の更新リクエストをリムーブ
        removeLocationUpdates()
    }

    override fun onDestroy() {
        // Also removed here in case no fix arrived while the fragment lived, since the callback
        // object holds a reference to this fragment.
        removeLocationUpdates()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Calls the base class's refreshContent on every resume, including the first.
        super.refreshContent()
    }

}
