/*
 * Runs a staged step-count diagnostic and renders the results as a list of report rows, pushing
 * each stage's Ok or Ng outcome into the view model through updatePermissionItem. onViewCreated
 * calls requestFitnessAccess, which checks the activity-recognition permission, then
 * checkGoogleFitAccount. That step either asks Google Sign-In for Fit permissions, with the answer
 * coming back through onActivityResult on request code 100, or goes straight to
 * fetchFitnessReports. fetchFitnessReports reads the daily activity flow and then the daily steps
 * flow. The view model's reportState drives the list, whose header offers restart,
 * copy-to-clipboard and inquiry actions, and permissionRequested re-runs the whole chain.
 */
package jp.sytatro.walk.template.bugreport

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.checkin.adapter.FitnessBugReportModel
import app.navigation.StepCountSource
import app.walk.Resource
import bugreport.FitnessButReports
import bugreport.FitnessBugReportsStatus
import bugreport.FitnessBugStatus
import bugreport.FitnessResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import dto.AppConfig
import dto.CampaignItem
import javax.inject.Inject
import jp.sytatro.walk.template.core.domain.value.WebUrl
import jp.sytatro.walk.template.core.presentation.ext.autoClearedValue
import jp.sytatro.walk.template.bugreport.databinding.FragmentFitnessBugReportBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import logging.AppLogger
import resources.R

class FitnessBugReportFragment : FitnessBugReportFragmentBase() {

    companion object

    /**
     * Supplies the daily activity and daily step flows that fetchFitnessReports collects.
     */
    @Inject
    lateinit var fitnessHandler: StepCountSource

    /**
     * Its packageName builds the package URI for the app-details settings screen that report rows
     * open.
     */
    @Inject
    lateinit var appConfig: AppConfig

    private val viewModel: FitnessBugReportViewModel by viewModels()

    private var binding: FragmentFitnessBugReportBinding by autoClearedValue()

    /**
     * The same options object is used both to check and to request Fit access, so the permission
     * check and the permission request always cover the same three read scopes.
     */
    private val fitnessOptions = FitnessOptions.builder()
        .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ)
        .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
        .build()


    /**
     * Overrides the base result hook with an empty body; super is not called, which is why the
     * missing-super-call lint is suppressed.
     */
    @SuppressLint("MissingSuperCall")
    override fun setResult(result: Result<Unit>) {
        // NOOP
    }

    /**
     * 権限レスポンスを受け渡し
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 100 is the request code of the Google Fit permission request
        if (resultCode == Activity.RESULT_OK) {
            // 100 matches the request code passed to GoogleSignIn.requestPermissions in
            // checkGoogleFitAccount, so a granted Fit request continues to the data checks. Any
            // other request code with RESULT_OK is reported as a failed Fit permission stage, with
            // that code in the detail text.
            if (requestCode == 100) {
                fetchFitnessReports()
            } else {
                viewModel.updatePermissionItem(
                    FitnessBugReportsStatus.Complete,
                    FitnessResult.Permission(
                        FitnessBugStatus.Ng,
                        requireContext().getString(
                            R.string.fitness_check_failed,
                            requireContext().getString(R.string.fit_permission_title)
                        ),
                        requireContext().getString(
                            R.string.permission_request_code_error,
                            requestCode
                        ),
                        requireContext().getString(R.string.fitness_check_failed_solution)
                    )
                )
            }
        } else if (requestCode == 100) {
            // A non-OK result for the Fit request, such as RESULT_CANCELED (0), ends the run with
            // an Ng Fit permission item carrying the result code. Non-OK results for other request
            // codes are ignored.
            viewModel.updatePermissionItem(
                FitnessBugReportsStatus.Complete,
                FitnessResult.Permission(
                    FitnessBugStatus.Ng,
                    requireContext().getString(
                        R.string.fitness_check_failed,
                        requireContext().getString(R.string.fit_permission_title)
                    ),
                    requireContext().getString(R.string.permission_result_code_error, resultCode),
                    requireContext().getString(R.string.fitness_check_failed_solution)
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFitnessBugReportBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be installed before the observers run, because the SUCCESS branch
        // reaches it through a safe cast and would skip the update if no GroupieAdapter were set.
        setupRecyclerView()
        bindViewModelObservers()
        observeViewModel()
        // The check chain starts on every view creation, so returning to this screen re-runs the
        // whole diagnostic.
        requestFitnessAccess()
    }

    private fun observeViewModel() {
        // Each emission restarts the chain from the system permission stage. Observation is tied
        // to the view lifecycle, so no restart happens while the view is gone.
        viewModel.permissionRequested.observe(viewLifecycleOwner) {
            requestFitnessAccess()
        }
    }

    private fun hasActivityPermission(): Boolean {
        // ACTIVITY_RECOGNITION became a runtime permission in API 29, so on API 28 (P) and below
        // the check always passes.
        return (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun requestFitnessAccess() {
        // The steps below call requireContext, which throws when the fragment is not attached.
        if (!isAdded) return

        // Marks the run as started before any stage result exists.
        viewModel.updatePermissionItem(FitnessBugReportsStatus.Checking, null)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (!hasActivityPermission()) {
                // A missing system permission ends the run here with an Ng item; no Fit request is
                // made, and the report row offers the settings screen instead.
                viewModel.updatePermissionItem(
                    FitnessBugReportsStatus.Complete,
                    FitnessResult.SystemPermission(
                        FitnessBugStatus.Ng,
                        requireContext().getString(
                            R.string.fitness_check_failed,
                            requireContext().getString(R.string.system_permission_title)
                        ),
                        requireContext().getString(R.string.system_permission_solution)
                    )
                )
            } else {
               checkGoogleFitAccount()
            }
        } else {
           checkGoogleFitAccount()
        }

    }

    private fun checkGoogleFitAccount() {
        // Records the system permission stage as Ok while the overall status stays Checking, since
        // the Fit stages are still ahead.
        viewModel.updatePermissionItem(
            FitnessBugReportsStatus.Checking,
            FitnessResult.SystemPermission(
                FitnessBugStatus.Ok,
                requireContext().getString(R.string.system_permission_title),
                null
            )
        )
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        // Without the Fit scopes, the consent flow is launched and the chain resumes in
        // onActivityResult. Otherwise the data checks start immediately.
        if (!GoogleSignIn.hasPermissions(account, fitnessOptions)) {
            GoogleSignIn.requestPermissions(
                this,
                100,
                account,
                fitnessOptions
            )
        } else {
            fetchFitnessReports()
        }
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        // The adapter starts empty; bindViewModelObservers replaces its contents on each SUCCESS.
        val adapter = GroupieAdapter()
        binding.recyclerView.adapter = adapter
    }

    private fun bindViewModelObservers() {
        viewModel.reportState.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // Each resource status maps to the loading indicator as follows: INITIAL and ERROR
                // hide it, LOADING shows it, and SUCCESS hides it after rendering.
                Resource.ResourceStatus.INITIAL -> binding.loadingView.hide()
                Resource.ResourceStatus.SUCCESS -> {
                    // Data is read as a CampaignItem. A null value leaves the list unchanged but
                    // still hides the loader.
                    val model = resource.data as CampaignItem?
                    if (model != null) {
                        val items = ArrayList<Section>()
                        val modelGroup = Section()
                        // The spacer is always the first row. Report rows and the header are added
                        // only when the data is a FitnessButReports, so any other item renders as
                        // the spacer alone.
                        modelGroup.add(FitnessBugReportModel.FitnessSpacerItem())
                        if (model is FitnessButReports) {
                            // One row per report. Tapping the system permission action opens the
                            // app-details settings screen for a URI of the form "package:"
                            // followed by appConfig.packageName.
                            modelGroup.addAll(model.reports.map { item ->
                                FitnessBugReportModel.FitnessBugReportItem(
                                    item,
                                    systemPermissionItemClickListener = {
                                        val intent = Intent()
                                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        intent.data = Uri.parse("package:${appConfig.packageName}")
                                        startActivity(intent)
                                    }
                                )
                            })
                            // restart asks the view model to refresh permissions. copy puts the
                            // text from buildReportText on the clipboard and shows a short toast.
                            // inquiry opens the inquiry form through appNavigator.newWebIntent.
                            modelGroup.setHeader(
                                FitnessBugReportModel.FitnessButtonReportsItem(model,
                                    restartClickListener = {
                                        viewModel.refreshPermissions(requireContext())
                                    },
                                    copyClickListener = { reports ->
                                        val clipboard =
                                            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                        val clip = ClipData.newPlainText(
                                            "clipboard copy text",
                                            reports.buildReportText(requireContext())
                                        )
                                        clipboard.setPrimaryClip(clip)
                                        Toast.makeText(
                                            requireContext(),
                                            requireContext().resources.getString(R.string.copied_to_clipboard),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    },
                                    inquiryClickListener = {
                                        startActivity(appNavigator.newWebIntent(WebUrl.InquiryForm))
                                    }))
                        }
                        // The list always holds exactly one section, and update swaps the
                        // adapter's groups for it.
                        items.add(modelGroup)
                        (binding.recyclerView.adapter as? GroupieAdapter)?.update(items)
                    }
                    binding.loadingView.hide()
                }
                Resource.ResourceStatus.LOADING -> binding.loadingView.show()
                Resource.ResourceStatus.ERROR -> {
                    // handleError is called only when an error object is present; the loader is
                    // hidden in either case.
                    resource.error?.let {
                        handleError(it)
                    }
                    binding.loadingView.hide()
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    private fun fetchFitnessReports() {
        // Reaching this point means the Fit scopes are granted, so the Fit permission stage is
        // recorded as Ok before any data is read.
        viewModel.updatePermissionItem(
            FitnessBugReportsStatus.Checking,
            FitnessResult.Permission(
                FitnessBugStatus.Ok,
                requireContext().getString(R.string.fit_permission_title),
                null,
                null
            )
        )

        // Runs in the fragment's lifecycleScope, so collection is cancelled when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            try {
                // Collection is nested. For each successful activity emission the steps flow is
                // fully collected, and the outer flow's next emission is handled only after that
                // inner collection finishes.
                fitnessHandler.observeDailyActivity().collect { activity ->
                    if (activity.isSuccess) {
                        viewModel.updatePermissionItem(
                            FitnessBugReportsStatus.Checking,
                            FitnessResult.Subscribe(
                                FitnessBugStatus.Ok,
                                requireContext().getString(R.string.subscribe_title),
                                null,
                                null
                            )
                        )
                        // Every steps emission produces a Complete HistoryData item: Ok on
                        // success, or Ng with the summary's string form as the detail.
                        fitnessHandler.observeDailySteps().collect { summary ->
                            if (summary.isSuccess) {
                                viewModel.updatePermissionItem(
                                    FitnessBugReportsStatus.Complete,
                                    FitnessResult.HistoryData(
                                        FitnessBugStatus.Ok,
                                        requireContext().getString(R.string.history_data_title),
                                        null,
                                        null,
                                        null
                                    )
                                )
                            } else {
                                viewModel.updatePermissionItem(
                                    FitnessBugReportsStatus.Complete,
                                    FitnessResult.HistoryData(
                                        FitnessBugStatus.Ng,
                                        requireContext().getString(
                                            R.string.fitness_check_failed,
                                            requireContext().getString(R.string.history_data_title)
                                        ),
                                        summary.toString(),
                                        requireContext().getString(R.string.fitness_check_failed_solution),
                                        null
                                    )
                                )
                            }
                        }
                    } else {
                        // A failed activity result ends that emission with an Ng Subscribe item
                        // carrying the result's string form, and the steps flow is not collected
                        // for it.
                        viewModel.updatePermissionItem(
                            FitnessBugReportsStatus.Complete,
                            FitnessResult.Subscribe(
                                FitnessBugStatus.Ng,
                                requireContext().getString(
                                    R.string.fitness_check_failed,
                                    requireContext().getString(R.string.subscribe_title)
                                ),
                                activity.toString(),
                                requireContext().getString(R.string.fitness_check_failed_solution)
                            )
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation stops the coroutine and is not reported as a
                // failed stage.
                throw e
            } catch (t: Throwable) {
                // Any other throwable, whether from the activity flow or the nested steps flow, is
                // reported under the Subscribe stage with the detail "error -> " followed by the
                // message. A throwable with no message yields "error -> null".
                viewModel.updatePermissionItem(
                    FitnessBugReportsStatus.Complete,
                    FitnessResult.Subscribe(
                        FitnessBugStatus.Ng,
                        requireContext().getString(
                            R.string.fitness_check_failed,
                            requireContext().getString(R.string.subscribe_title)
                        ),
                        "error -> ${t.message}",
                        requireContext().getString(R.string.fitness_check_failed_solution)
                    )
                )
                // Beyond the on-screen item, the failure is also written to the app log and
                // recorded as a non-fatal exception in Crashlytics.
                AppLogger.error(t)
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }
}
