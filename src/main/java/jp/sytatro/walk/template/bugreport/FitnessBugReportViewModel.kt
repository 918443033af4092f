/*
 * Builds the bug-report screen state from three sources: the check items in permissionState, the
 * submit progress in submitState, and the latest step count streamed from the chart data source.
 * Each change in a source runs mergeReportState, which publishes a Resource into the mediator once
 * all three sources have a value. reportState exposes that Resource with repeated values dropped.
 * updatePermissionItem and refreshPermissions both set submitState to Idle while they rewrite the
 * item list and then set it to Success, so the merged state passes through idle before it carries
 * the new list.
 */
package jp.sytatro.walk.template.bugreport

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import android.content.Context
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.R
import app.data.source.ChartDataSource
import bugreport.FitnessBugReportsStatus
import bugreport.FitnessBugStatus
import bugreport.FitnessButReports
import bugreport.FitnessResult
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import app.walk.LoadState
import app.walk.Resource

class FitnessBugReportViewModel @Inject constructor(@ApplicationContext context: Context, private val stepCountRepository: ChartDataSource) : ViewModel() {

    /**
     * The liveData builder collects the repository flow only while it has an active observer.
     * Until the first step count arrives, its value is null and no report state is published.
     */
    private val stepCounts = liveData {
        emitSource(stepCountRepository.observeLatestStepCount().distinctUntilChanged().asLiveData())
    }

    private val permissionState: MutableLiveData<FitnessButReports> = MutableLiveData(buildPermissionStatus(context))

    /**
     * Starts at Loading rather than Idle, so the first update or refresh call is allowed to run.
     */
    private val submitState: MutableLiveData<LoadState> = MutableLiveData(LoadState.Loading)

    /**
     * Seeded with an empty Resource so that the old-state null check in mergeReportState passes
     * from the start.
     */
    private val mediator = MediatorLiveData<Resource<FitnessButReports>>().apply {
        value = Resource()
    }

    val reportState = mediator.distinctUntilChanged()

    /**
     * Set to Unit by refreshPermissions after the list is rebuilt, so observers can react to each
     * refresh.
     */
    val permissionRequested = MutableLiveData<Unit>()

    init {
        mediator.addSource(submitState) { mergeReportState() }
        mediator.addSource(permissionState) { mergeReportState() }
        mediator.addSource(stepCounts) { mergeReportState() }
    }

    private fun mergeReportState() {
        val oldState = mediator.value
        val newLoadState = submitState.value
        val permissions = permissionState.value
        val stepCounts = stepCounts.value
        // If any source is still null, nothing is published and the mediator keeps its previous
        // value.
        if (oldState != null && newLoadState != null && permissions != null && stepCounts != null) {
            val newState = Resource<FitnessButReports>()
            // Only Success carries the item list; the other load states each build a fresh
            // Resource without data.
            mediator.value = when (newLoadState) {
                is LoadState.Loading -> newState.loading()
                is LoadState.Idle -> newState.idle()
                is LoadState.Error -> newState.error(newLoadState.error)
                is LoadState.Success -> {
                    // The step count is copied only into HistoryData entries of the published
                    // copy. The stored permissionState is untouched, so the count is applied again
                    // on every merge.
                    val updated = permissions.copy(
                        reports = permissions.reports.map { data ->
                            when (data) {
                                is FitnessResult.HistoryData -> data.copy(stepCount = stepCounts)
                                else -> data
                            }
                        },
                    )
                    newState.success(updated)
                }
            }
        }
    }

    private fun buildPermissionStatus(context: Context): FitnessButReports {
        return when {
            // Devices above Android P (API 29 and later) get a leading SystemPermission item, four
            // items in all. API 28 and below get the other three items in the same order.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.P -> FitnessButReports(
                systemStatus = FitnessBugReportsStatus.Initialize,
                reports = listOf(
                    FitnessResult.SystemPermission(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.system_permission_title),
                        null,
                    ),
                    FitnessResult.Permission(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_permission_title),
                        null,
                        null,
                    ),
                    FitnessResult.Subscribe(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_subscribe_title),
                        null,
                        null,
                    ),
                    FitnessResult.HistoryData(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_history_data_title),
                        null,
                        null,
                        null,
                    ),
                ),
            )

            else -> FitnessButReports(
                systemStatus = FitnessBugReportsStatus.Initialize,
                reports = listOf(
                    FitnessResult.Permission(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_permission_title),
                        null,
                        null,
                    ),
                    FitnessResult.Subscribe(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_subscribe_title),
                        null,
                        null,
                    ),
                    FitnessResult.HistoryData(
                        FitnessBugStatus.Init,
                        title = context.resources.getString(R.string.report_history_data_title),
                        null,
                        null,
                        null,
                    ),
                ),
            )
        }
    }

    fun updatePermissionItem(status: FitnessBugReportsStatus, item: FitnessResult?) {
        viewModelScope.launch {
            // Ignore the request while another update is in progress
            if (submitState.value == LoadState.Idle) {
                return@launch
            }
            // Idle marks an update in progress here. Each assignment to submitState or
            // permissionState triggers a merge, so the mediator sees idle, then idle again with
            // the new list, then success.
            submitState.value = LoadState.Idle
            val result = permissionState.value
            if (result != null) {
                // Update the status and the current records
                val reports = if (item == null) {
                    // A null item changes only the system status and keeps every item as it is.
                    result.reports
                } else {
                    // Replace the record of the same type with the given item, keep the others
                    val records = result.reports.map {
                        // Every entry of the item's subclass is replaced, and entries of other
                        // subclasses are kept. If the list has no entry of that subclass, the item
                        // is dropped: for example, a SystemPermission passed on an API 28 device
                        // leaves that device's three-item list unchanged.
                        when (it) {
                            is FitnessResult.SystemPermission -> if (item is FitnessResult.SystemPermission) item else it
                            is FitnessResult.Permission -> if (item is FitnessResult.Permission) item else it
                            is FitnessResult.Subscribe -> if (item is FitnessResult.Subscribe) item else it
                            is FitnessResult.HistoryData -> if (item is FitnessResult.HistoryData) item else it
                        }
                    }
                    records
                }
                // copy keeps every other field of the report object.
                permissionState.value = result.copy(systemStatus = status, reports = reports)
            }
            // Success is set even when permissionState had no value, so later calls are not left
            // blocked by Idle.
            submitState.value = LoadState.Success
        }
    }

    fun refreshPermissions(context: Context) {
        viewModelScope.launch {
            // Ignore the request while another update is in progress
            if (submitState.value == LoadState.Idle) {
                return@launch
            }
            submitState.value = LoadState.Idle
            // Reset all permission item status
            permissionState.value = buildPermissionStatus(context)
            permissionRequested.value = Unit
            submitState.value = LoadState.Success
        }
    }
}
