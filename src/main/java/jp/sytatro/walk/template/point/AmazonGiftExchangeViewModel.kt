/*
 * Combines a point balance, a stream of records from meRepository and two load states into
 * LiveData screen states, and runs the balance fetch and the exchange request. loadBalance writes
 * balance and exchangeStatus, which uiState merges with balanceState. setPointUnit stores the unit
 * that exchangePoints later sends, and exchangePoints writes giftList and exchangeStatusState,
 * which giftState merges. Each merged state starts as an empty Resource and keeps it until all of
 * its sources hold a value.
 */
package jp.sytatro.walk.template.point

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dto.PointInfo
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import kotlinx.coroutines.launch
import points.PointEvent
import app.data.source.CalendarDataSource
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource
import app.util.requireValue
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

class AmazonGiftExchangeViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val pointRepository: CalendarDataSource
) : ViewModel() {

    /**
     * Starts at zero with a null second field, so uiState never waits on it. loadBalance replaces
     * it only when the fetch succeeds.
     */
    private val balance = MutableLiveData(PointInfo(0L, null))
    /**
     * Has no value until observeMe first emits, and it collects only while uiState is observed, so
     * uiState keeps its initial Resource until then. Consecutive equal emissions are dropped
     * before they reach LiveData.
     */
    private val balanceState = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }
    /**
     * Loading appears only before the first loadBalance call; after that, Idle marks a fetch in
     * progress.
     */
    private val exchangeStatus = MutableLiveData<LoadState>(LoadState.Loading)

    // 読み込み状態・残高・プランから画面表示用の状態を組み立てる
    val uiState: LiveData<Resource<List<PointEvent>>> =
        MediatorLiveData<Resource<List<PointEvent>>>().apply {
            value = Resource<List<PointEvent>>()
            // All three sources trigger the same rebuild, so the source that changed last fires
            // it, and the output is built from the current values of all three.
            listOf(exchangeStatus, balance, balanceState).forEach { source ->
                addSource(source) {
                    value ?: return@addSource
                    val status = exchangeStatus.value ?: return@addSource
                    val balance = balance.value ?: return@addSource
                    val plans = balanceState.value ?: return@addSource

                    value = when(status) {
                        is LoadState.Loading -> Resource<List<PointEvent>>().loading()
                        is LoadState.Idle -> Resource<List<PointEvent>>().idle()
                        is LoadState.Error -> Resource<List<PointEvent>>().error(status.exception)
                        is LoadState.Success -> {
                            // Only the first element of plans is shown: with plans = [a, b] the
                            // result is [InfoData(balance, a)]. Empty plans give a successful
                            // empty list, not an error.
                            if (plans.isEmpty()) {
                                Resource<List<PointEvent>>().success(emptyList())
                            } else {
                                Resource<List<PointEvent>>().success(
                                    ArrayList<PointEvent>().apply {
                                        add(
                                            PointEvent.InfoData(
                                                balance,
                                                plans.first()
                                            )
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }.distinctUntilChanged()


    fun loadBalance() {
        viewModelScope.launch {
            try {
                // postValue queues each write to the main thread in call order. Balance is queued
                // before Success, so the Success output of uiState is built with the fetched
                // balance.
                exchangeStatus.postValue(LoadState.Idle)
                balance.postValue(pointRepository.fetchPointInfo())
                exchangeStatus.postValue(LoadState.Success)
            } catch (e: Exception) {
                // Any failure, including one from fetchPointInfo, becomes Error, and balance keeps
                // its previous value.
                exchangeStatus.postValue(LoadState.Error(e))
            }
        }
    }

    /**
     * Holds Int.MIN_VALUE until setPointUnit runs, and exchangePoints sends whatever value is
     * current when it is called.
     */
    private val pointUnitLiveData = MutableLiveData(Int.MIN_VALUE)


    fun setPointUnit(unit: Int) {
        // On the main thread the value is set at once, so an exchangePoints call made right after
        // sees it. From other threads, postValue defers the write to the main looper, and an
        // earlier call reads the old unit.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pointUnitLiveData.value = unit
        } else {
            pointUnitLiveData.postValue(unit)
        }
    }

    /**
     * This state is kept apart from exchangeStatus, so a balance reload and an exchange request
     * report progress independently. Idle here means a request is in flight.
     */
    private val exchangeStatusState = MutableLiveData<LoadState>(LoadState.Loading)

    private val giftList = MutableLiveData(emptyList<AgcodPointExchange>())

    fun exchangePoints() {
        viewModelScope.launch {
            try {
                // The check and the Idle write both run on the main thread before the suspending
                // request, so a repeated tap during a request returns here. After Success or
                // Error, a new request is allowed.
                if (exchangeStatusState.value == LoadState.Idle) {
                    return@launch
                }

                exchangeStatusState.value = LoadState.Idle
                // Any exception here or from the request becomes Error below, and giftList keeps
                // its previous result.
                val pointUnit = pointUnitLiveData.requireValue()

                // The single exchange result is wrapped in a one-element list, which replaces any
                // earlier result.
                giftList.value = listOf(pointRepository.postAgcodPointExchange(pointUnit))
                exchangeStatusState.value = LoadState.Success

            } catch (e: Exception) {
                exchangeStatusState.value = LoadState.Error(e)
            }
        }

    }



    // 交換状態と交換結果から画面表示用の状態を組み立てる
    val giftState: LiveData<Resource<List<AgcodPointExchange>>> =
        MediatorLiveData<Resource<List<AgcodPointExchange>>>().apply {
            value = Resource<List<AgcodPointExchange>>()
            // Both sources start non-null, so the mapping runs from the first observation and
            // gives loading() before any exchange is requested.
            listOf(exchangeStatusState, giftList).forEach { source ->
                addSource(source) {
                    value ?: return@addSource
                    val exchangeStatusState = exchangeStatusState.value ?: return@addSource
                    val giftList = giftList.value ?: return@addSource

                    value = when(exchangeStatusState) {
                        is LoadState.Loading -> Resource<List<AgcodPointExchange>>().loading()
                        is LoadState.Idle -> Resource<List<AgcodPointExchange>>().idle()
                        is LoadState.Error -> Resource<List<AgcodPointExchange>>().error(exchangeStatusState.exception)
                        is LoadState.Success -> Resource<List<AgcodPointExchange>>().success(giftList)
                    }
                }
            }
        }.distinctUntilChanged()

}
