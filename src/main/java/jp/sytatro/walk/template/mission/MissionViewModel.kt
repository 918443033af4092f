/*
 * Builds a paged list of campaign missions with a banner ad mixed in, and exposes it as a Resource
 * stream. It shares two pieces of state, loadState and pages. reloadPages replaces pages with page
 * 1, and loadNextPage appends the next page. Each posts Idle before fetching, then Success or
 * Error. combinedState rebuilds its Resource whenever either source changes, and only Success
 * carries the list. loadFirstPage emits, as a one-shot event, the id of the first item in the
 * first value the observed flow produces.
 */
package jp.sytatro.walk.template.mission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dto.BannerAd
import dto.CampaignItem
import dto.Missions
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import app.data.source.PurchaseDataSource
import app.data.source.TargetDataSource
import app.walk.LoadState
import app.walk.Resource

class MissionViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val missionRepository: TargetDataSource,
) : ViewModel() {

    private val missionStates = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }
    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)
    private val pages = MutableLiveData<List<Missions>>(emptyList())

    /**
     * The starting empty Resource keeps tempState non-null, so the first run goes ahead.
     * distinctUntilChanged drops results equal to the previous one.
     */
    val combinedState: LiveData<Resource<List<CampaignItem>>> = MediatorLiveData<Resource<List<CampaignItem>>>().also {
        it.value = Resource<List<CampaignItem>>()

        listOf(loadState, pages).forEach { liveData ->
            it.addSource(liveData) { _ ->
                val tempState = it.value
                val tempLoadState = loadState.value
                val tempPage = pages.value

                if ((tempState != null) &&
                    (tempLoadState != null) &&
                    (tempPage != null)
                ) {
                    val next = Resource<List<CampaignItem>>()
                    it.value = when (tempLoadState) {
                        is LoadState.Error -> next.error(tempLoadState.exception)
                        is LoadState.Idle -> next.idle()
                        is LoadState.Loading -> next.loading()
                        is LoadState.Success -> {
                            // With no page, or an empty first page, the list is just [BannerAd].
                            if (tempPage.isEmpty() || tempPage.first().missions.isEmpty()) {
                                next.success(listOf(BannerAd))
                            } else {
                                // The banner ad is inserted as the second item
                                next.success(tempPage.first().missions.toMutableList<CampaignItem>().apply {
                                    // [A, B, C] becomes [A, BannerAd, B, C]. For [A], index 1
                                    // equals the size, giving [A, BannerAd].
                                    add(1, BannerAd)
                                })
                            }
                        }
                    }
                }
            }
        }

    }.distinctUntilChanged()

    val mutex = SingleLiveEvent<Int>()
    fun loadFirstPage() {
        viewModelScope.launch {
            mutex.value = meRepository.observeMe().first().first().id
        }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            // Idle marks a fetch in progress, so a call made during one returns without fetching.
            if (loadState.value == LoadState.Idle) return@launch
            try {
                loadState.postValue(LoadState.Idle)
                val tempPage = pages.value ?: return@launch
                // Only the first entry of pages is read. With no further page nothing is fetched,
                // yet Success is still posted.
                if (tempPage.isNotEmpty() && tempPage.first().haveNextPage) {
                    // For example, a lastPageNo of 2 requests page 3.
                    val res = missionRepository.fetchCampaignMissions(tempPage.first().lastPageNo + 1)
                    val newMutableList = if (res.missions.isNotEmpty()) {
                        // The copy keeps the new response's other fields, such as the page number
                        // and next-page flag, with old missions followed by new ones.
                        res.copy(missions = tempPage.first().missions + res.missions)
                    } else {
                        res.copy(missions = tempPage.first().missions)
                    }
                    // pages always holds one entry that accumulates every loaded mission.
                    pages.postValue(listOf(newMutableList))
                }
                loadState.postValue(LoadState.Success)
            } catch (e: Exception) {
                loadState.postValue(LoadState.Error(e))
            }
        }
    }

    fun reloadPages() {
        viewModelScope.launch {
            try {
                loadState.postValue(LoadState.Idle)
                // Has no Idle guard and discards the accumulated missions.
                val allInfo = missionRepository.fetchCampaignMissions(1)
                pages.postValue(listOf(allInfo))
                loadState.postValue(LoadState.Success)
            } catch (throwable: Throwable) {
                loadState.postValue(LoadState.Error(throwable))
            }
        }
    }

    companion object
}
