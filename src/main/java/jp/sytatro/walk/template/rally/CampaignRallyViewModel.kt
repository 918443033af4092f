/*
 * Loads the campaign rally list on request and exposes it as a single Resource state for the rally
 * screen. loadRally records the load progress in loadState and stores the fetched list in
 * rallyListState. A MediatorLiveData watches both, and StateCombiner rebuilds the Resource from
 * their current values whenever either changes.
 */
package jp.sytatro.walk.template.rally

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dto.CampaignItem
import dto.CampaignRallyList
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import app.data.source.PurchaseDataSource
import app.data.source.RecordDataSource
import app.walk.LoadState
import app.walk.Resource

/**
 * Rallyを表示するためのViewModel
 */
class CampaignRallyViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val rallyRepository: RecordDataSource
):ViewModel() {
    private val rallyFlow = liveData {
        val result = meRepository.observeMe()
        emitSource(result.distinctUntilChanged().asLiveData())
    }

    /**
     * It starts as Idle, so before the first load the screen receives the idle state.
     */
    private val loadState = MutableLiveData<LoadState>(LoadState.Idle)
    /**
     * It starts with an empty list, so the combiner's null check passes before any load.
     */
    private val rallyListState = MutableLiveData(CampaignRallyList(emptyList()))
    /**
     * The initial Resource() makes the mediator's value non-null, which the combiner requires.
     * distinctUntilChanged drops a state that equals the previous one.
     */
    private val uiState = MediatorLiveData<Resource<CampaignItem>>().apply {
        value = Resource()
        addSource(loadState, StateCombiner(this))
        addSource(rallyListState, StateCombiner(this))
    }.distinctUntilChanged()


    fun loadRally() {
        viewModelScope.launch {
            try {
                loadState.postValue(LoadState.Loading)
                val result = rallyRepository.getCampaignRallies()
                rallyListState.postValue(result)
                loadState.postValue(LoadState.Success)
            } catch (e: Throwable) {
                // On failure, only loadState changes; rallyListState keeps whatever list it last
                // held.
                loadState.postValue(LoadState.Error(e))
            }
        }

    }

    /**
     * It is exposed as plain LiveData, so callers can observe it but not write to it.
     */
    fun getUiState(): LiveData<Resource<CampaignItem>> {
        return uiState
    }

    // 読み込み状態と一覧の最新値から画面の状態を組み立てる
    private inner class StateCombiner(
        private val mediator: MediatorLiveData<Resource<CampaignItem>>
    ) : (Any?) -> Unit {
        /**
         * The argument is ignored; the state is rebuilt from both sources' current values. For
         * example, Success with a list of 3 rallies gives success(list), while Loading gives
         * loading() whatever the list holds.
         */
        override fun invoke(p1: Any?) {
            val oldState = mediator.value
            val loadState = loadState.value
            val rallyListState = rallyListState.value
            // oldState is only checked for null; the new state never depends on it.
            if (oldState != null && loadState != null && rallyListState != null) {
                val newState = Resource<CampaignItem>()
                mediator.value = when (loadState) {
                    is LoadState.Idle -> newState.idle()
                    is LoadState.Loading -> newState.loading()
                    is LoadState.Success -> newState.success(rallyListState)
                    is LoadState.Error -> newState.error(loadState.error)
                }
            }
        }
    }
}
