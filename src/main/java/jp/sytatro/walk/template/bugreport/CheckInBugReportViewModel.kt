/*
 * Tracks a three-step check-in diagnostic (system permission, location, nearby stores) and exposes
 * it to the UI as a Resource. Two private LiveData hold the report list and a load phase, and
 * uiState merges them whenever either changes. Results come in through postStatus, which replaces
 * the matching report entry by its subtype. loadNearbyStores fetches spots from the repository and
 * passes success or failure to postStatus, and refresh rebuilds the initial list. Each update sets
 * loadState to Idle, changes viewState, then sets Success.
 */
package jp.sytatro.walk.template.bugreport

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.StepDataSource
import app.walk.LoadState
import app.walk.Resource
import bugreport.CheckInBugReports
import bugreport.CheckInBugReportsStatus
import bugreport.CheckInBugStatus
import bugreport.CheckInStoreResult
import dto.CheckInSpots
import jp.sytatro.walk.template.R
import kotlinx.coroutines.launch

class CheckInBugReportViewModel @Inject constructor(
    @ApplicationContext context: Context,
    checkInRepository: StepDataSource,
) : ViewModel() {
    private val repository: StepDataSource = checkInRepository
    /**
     * Starts from createInitialState, so every report begins as Init with its localized title.
     */
    private val viewState = MutableLiveData<CheckInBugReports>(createInitialState(context))
    /**
     * Starts as Loading, so uiState reports loading until the first postStatus or refresh sets
     * Success.
     */
    private val loadState = MutableLiveData<LoadState>(LoadState.Loading);

    val uiState: LiveData<Resource<CheckInBugReports>> = MediatorLiveData<Resource<CheckInBugReports>>().apply {
        value = Resource()
        // Both sources feed the same handler, so a change to either one rebuilds the resource from
        // the current values of both.
        listOf<LiveData<*>>(loadState, viewState).forEach() { source ->
            addSource(source) {
                val prev = value
                val loadState = this@CheckInBugReportViewModel.loadState.value
                val viewState = this@CheckInBugReportViewModel.viewState.value
                // Nothing is emitted until all three values are non-null; value is set to an empty
                // Resource just above, so prev is non-null from the start.
                if (null != prev && null != loadState && null != viewState) {
                    val resource = Resource<CheckInBugReports>()

                    // A new Resource is built on each change, and only the Success phase carries
                    // the report list.
                    value = when (loadState) {
                        is LoadState.Loading -> resource.loading()
                        is LoadState.Idle -> {
                            resource.idle()
                        }
                        is LoadState.Success -> {
                            resource.success(
                                viewState.copy(
                                    reports = viewState.reports.map {
                                        when (it) {
                                            is CheckInStoreResult.GetLocation -> {
                                                it.copy(latitude = it.latitude, longitude = it.longitude)
                                            }
                                            is CheckInStoreResult.GetCheckInStore -> {
                                                it.copy(storeSpots = it.storeSpots)
                                            }
                                            else -> {
                                                it
                                            }
                                        }
                                    }
                                )
                            )
                        }
                        is LoadState.Error -> resource.error(loadState.error)
                    }
                }
            }
        }
    }
        .distinctUntilChanged()

    /**
     * Builds the three reports in a fixed order: permission, location, nearby store. Each starts
     * as Init with no error message, location has null coordinates and the store has an empty spot
     * list.
     */
    private fun createInitialState(context: Context): CheckInBugReports {
        val items = listOf(
            CheckInStoreResult.SystemPermission(
                checkInBugStatus = CheckInBugStatus.Init,
                title = context.resources.getString(R.string.check_in_bug_report_system_permission_title),
                errorMessage = null),
            CheckInStoreResult.GetLocation(
                checkInBugStatus = CheckInBugStatus.Init,
                title = context.resources.getString(R.string.check_in_bug_report_get_location_title),
                errorMessage = null,
                longitude = null,
                latitude = null),
            CheckInStoreResult.GetCheckInStore(
                checkInBugStatus = CheckInBugStatus.Init,
                title = context.resources.getString(R.string.check_in_bug_report_get_near_by_store_title),
                errorMessage = null,
                storeSpots = listOf())
        )

        return CheckInBugReports(
            checkInBugReportsStatus = CheckInBugReportsStatus.Initialize,
            reports = items
        )
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared. Both paths
     * call postStatus with Complete and a GetCheckInStore entry, so only the store entry of the
     * list changes.
     */
    fun loadNearbyStores(context: Context, lat: Double, lng: Double) {
        viewModelScope.launch {
            try {
                // Any Throwable from the repository call is handled by the catch below instead of
                // reaching the scope.
                val checkInSpots: CheckInSpots = repository.getCheckInSpots(lat, lng)
                postStatus(
                    CheckInBugReportsStatus.Complete,
                    CheckInStoreResult.GetCheckInStore(
                        checkInBugStatus = CheckInBugStatus.Ok,
                        title = context.resources.getString(R.string.check_in_bug_report_get_near_by_store_title),
                        errorMessage = null,
                        storeSpots = checkInSpots.checkInSpots
                    )
                )
            } catch (e: Throwable) {
                // On failure the entry is marked Ng, its title is wrapped in the error format
                // string, the exception message is formatted into errorMessage and the spot list
                // is emptied.
                postStatus(
                    CheckInBugReportsStatus.Complete,
                    CheckInStoreResult.GetCheckInStore(
                        checkInBugStatus = CheckInBugStatus.Ng,
                        title = context.resources.getString(R.string.check_in_bug_report_error_format,
                            context.resources.getString(R.string.check_in_bug_report_get_near_by_store_title)),
                        errorMessage = context.resources.getString(R.string.check_in_bug_report_exception_format, e.message),
                        storeSpots = listOf()
                    )
                )
            }
        }
    }

    /**
     * UIからの処理結果をCheckInBugReportsに反映
     * @param status: CheckInBugReportsStatus
     * @param result: CheckInStoreResult
     * */
    fun postStatus(status: CheckInBugReportsStatus,
                   result: CheckInStoreResult?) {
        viewModelScope.launch {
            // While loadState is Idle, an incoming call is dropped rather than queued, so its
            // result never reaches the list.
            if (loadState.value == LoadState.Idle) {
                return@launch
            }
            // Setting Idle first makes uiState emit idle before the new report list is published
            // with Success.
            loadState.value = LoadState.Idle
            viewState.value?.let {
                // With a null result only the overall status changes, and the existing report list
                // is reused as is.
                val newReports = if (null == result) {
                    it.reports
                } else {
                    /* 入ってきた結果は同じクラス同士のインスタンスなので強制スマートキャスト */
                    it.reports.map { sr ->
                        when (sr) {
                            is CheckInStoreResult.SystemPermission -> if (result is CheckInStoreResult.SystemPermission) {
                                // An entry is swapped only for a result of its own subtype. For
                                // example, posting a GetLocation result replaces only the location
                                // entry, and the permission and store entries keep their previous
                                // values.
                                result
                            } else {
                                sr
                            }
                            is CheckInStoreResult.GetLocation -> if (result is CheckInStoreResult.GetLocation) {
                                result
                            } else {
                                sr
                            }
                            is CheckInStoreResult.GetCheckInStore -> if (result is CheckInStoreResult.GetCheckInStore) {
                                result
                            } else {
                                sr
                            }
                        }
                    }
                }
                // copy keeps every other field of the current CheckInBugReports and replaces only
                // the status and the list.
                viewState.value = it.copy(checkInBugReportsStatus = status, reports = newReports)
            }
            // Switching to Success makes uiState emit the updated list.
            loadState.value = LoadState.Success
        }
    }

    /**
     * Holds no data; a value is set on it each time refresh resets the list.
     */
    val refreshTrigger = MutableLiveData<Unit>()
    /**
     * Uses the same Idle guard and Idle-then-Success order as postStatus, but replaces the whole
     * list with a fresh initial state instead of merging a result.
     */
    fun refresh(context: Context) {
        viewModelScope.launch {
            if (loadState.value == LoadState.Idle) {
                return@launch
            }
            loadState.value = LoadState.Idle
            viewState.value = createInitialState(context)
            // Set after the reset but before Success, so observers of the trigger are notified
            // before uiState carries the reset list.
            refreshTrigger.value = Unit
            loadState.value = LoadState.Success
        }
    }
}
