/*
 * Holds the state for the contract status screen. refreshContract and deleteHealthCheckAgreement
 * call the repository in viewModelScope and post a load state and the fetched status into two
 * LiveData sources. A mediator merges these into one Resource, and the result passes on only when
 * it differs from its last value. contractCache fires a one-shot event after a successful
 * deletion. A failure in either call is caught and surfaces as an error Resource instead of
 * propagating.
 */
package jp.co.zenmetro.thealthcare.zalletix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.SessionDataSource
import app.livedata.SingleLiveEvent
import dto.ZalleTixStatus
import kotlinx.coroutines.launch
import app.walk.LoadState
import app.walk.Resource
import javax.inject.Inject

/**
 * 特約ステータスメイン画面用のViewModel
 */
internal class ZalleTixStatusViewModel @Inject constructor(private val zalleTixRepository: SessionDataSource) : ViewModel() {

    /**
     * Starts as ZalleTixStatus.empty so the observer's null check passes before the first fetch
     * completes.
     */
    private val contractData: MutableLiveData<ZalleTixStatus> = MutableLiveData(ZalleTixStatus.empty)
    private val stateData: MutableLiveData<LoadState> = MutableLiveData(LoadState.Idle)

    /**
     * The initial empty Resource is required because StatusObserver writes only when the mediator
     * already holds a value.
     */
    private val combinedState = MediatorLiveData<Resource<ZalleTixStatus>>().apply {
        this.value = Resource()
    }.apply {
        // Both sources run the same logic, so a change to either rebuilds the Resource from the
        // current values of both.
        listOf<LiveData<*>>(stateData, contractData).forEach { source ->
            addSource(
                source,
                Observer(
                    StatusObserver(
                        this,
                        stateData,
                        contractData
                    )
                )
            )
        }
    }.distinctUntilChanged()

    val state: LiveData<Resource<ZalleTixStatus>>
        get() = combinedState

    /** 特約を解約する（健康チェックの同意を取り消す） */
    internal fun deleteHealthCheckAgreement() {
        viewModelScope.launch {
            try {
                zalleTixRepository.deleteHealthCheckAgreement()
                // Deletion does not reload the status; it only signals observers of contractCache.
                contractCache.postValue(Unit)
            } catch (throwable: Throwable) {
                stateData.postValue(LoadState.Error(throwable))
            }
        }
    }

    /** 特約ステータスを読み込む */
    internal fun refreshContract() {
        viewModelScope.launch {
            try {
                stateData.postValue(LoadState.Loading)
                val response: ZalleTixStatus = zalleTixRepository.getZalleTixStatus()
                // The status is posted before Success, so when Success reaches the mediator it
                // pairs with the new status rather than the old one.
                contractData.postValue(response)
                stateData.postValue(LoadState.Success)
            } catch (throwable: Throwable) {
                stateData.postValue(LoadState.Error(throwable))
            }
        }
    }

    val contractCache: SingleLiveEvent<Unit> = SingleLiveEvent()

    private class StatusObserver(
        private val mediator: MediatorLiveData<Resource<ZalleTixStatus>>,
        private val stateData: LiveData<LoadState>,
        private val contractData: LiveData<ZalleTixStatus>
    ) : Function1<Any?, Unit> {
        override fun invoke(p1: Any?) {
            onSourceChanged(p1)
        }

        // Ignores the changed value and reads both sources directly. For example, Success plus a
        // fetched status yields a success Resource carrying that status, while Error carries only
        // the throwable.
        fun onSourceChanged(ignored: Any?) {
            val previous = mediator.value
            val contractStatus = stateData.value
            val spec = contractData.value

            // While any input is null, the mediator keeps its last value.
            if (previous != null && contractStatus != null && spec != null) {
                val newValue = Resource<ZalleTixStatus>()
                mediator.value = when (contractStatus) {
                    is LoadState.Loading -> newValue.loading()
                    is LoadState.Idle -> newValue.idle()
                    is LoadState.Success -> newValue.success(spec)
                    is LoadState.Error -> newValue.error(contractStatus.throwable)
                }
            }
        }
    }

}
