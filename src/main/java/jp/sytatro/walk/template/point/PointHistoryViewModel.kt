/*
 * Builds one list of screen items for a point history screen from four live sources: a load state,
 * the point balance, the paged history and the user records from the repository. The mediator
 * rebuilds that list whenever any source changes, and distinctUntilChanged passes on only results
 * that differ from the last one. Each public action sets the state to Idle, calls the point
 * repository, stores what it returns, then sets Success or Error. The exchange result and the
 * user's referral code reach the screen as a one-time event.
 */
package jp.sytatro.walk.template.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import dto.CampaignItem
import dto.Me
import dto.PointInfo
import dto.Point2
import dto.PointMileExchange
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject
import app.model.EntityPaginationItem
import points.PointEvent
import app.data.source.CalendarDataSource
import app.data.source.PurchaseDataSource
import app.walk.BannerAdData
import app.walk.BannerAd
import app.walk.LoadState
import app.walk.Resource

class PointHistoryViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val pointRepository: CalendarDataSource
) : ViewModel() {

    // 메시지 공유 이벤트
    val messageEvent = SingleLiveEvent<Pair<PointMileExchange, String>>()

    // 포인트 상태
    private val pointBalance = MutableLiveData(PointInfo(0, null))

    // 히스토리 상태 (페이징 지원)
    private val historyState = MutableLiveData(EntityPaginationItem<Point2>(emptyList(), null))

    // 마일리지 교환 상태
    val mileExchange = MutableLiveData(PointMileExchange(null, null, 0, 0, 0))

    // 사용자 정보
    private val historyLiveData = liveData<List<Me>> {
        // Repeated equal user lists are dropped on the flow before they are forwarded, so the
        // mediator is not rebuilt for them.
        meRepository.observeMe().distinctUntilChanged()
            .asLiveData().also { emitSource(it) }
    }

    // 로딩 상태
    private val uiState = MutableLiveData<LoadState>(LoadState.Loading)

    // 통합 상태 (MediatorLiveData 사용)
    val combinedState = MediatorLiveData<Resource<List<CampaignItem>>>().apply {
        value = Resource<List<CampaignItem>>()  // 초기값 설정

        // Every callback reads the latest value of all four sources, not just the one that
        // changed, so the order in which sources emit does not matter.
        listOf<LiveData<out Any?>>(uiState, pointBalance, historyState, historyLiveData).forEach { source ->
            addSource(source) {
                val currentResource = value
                val currentState = uiState.value
                val currentPoint = pointBalance.value
                val currentHistory = historyState.value
                val currentAd = historyLiveData.value

                // Nothing is emitted until every source holds a value. The user source has none
                // until the repository first emits, so until then the value stays the initial
                // empty Resource.
                if (currentResource != null &&
                    currentState != null &&
                    currentPoint != null &&
                    currentHistory != null &&
                    currentAd != null) {

                    val resource = Resource<List<CampaignItem>>()
                    value = when (currentState) {
                        // 로딩 상태 처리
                        is LoadState.Loading -> resource.items(emptyList())
                        is LoadState.Idle -> resource.idle()
                        is LoadState.Success -> {
                            // With an empty list of user records, a Success state still shows no
                            // items.
                            if (currentAd.isEmpty()) {
                                resource.items(emptyList())
                            } else {
                                val mainAd = currentAd.first()
                                // Items go in this order: info header, optional banner, exchange
                                // row, empty spacer, ad row, then one row per history entity. For
                                // example, with the banner available and 3 entities, the list
                                // holds 8 items.
                                val items = mutableListOf<CampaignItem>().apply {
                                    add(PointEvent.InfoData(currentPoint, mainAd))
                                    if (mainAd.isBannerAdsAvailable) {
                                        add(BannerAdData(BannerAd.PointHistory))
                                    }
                                    add(PointEvent.ExchangeData(currentPoint.total, mainAd.tId))
                                    add(PointEvent.Empty)
                                    add(PointEvent.AdvertisementData(mainAd.id))
                                    addAll(currentHistory.entities.map { PointEvent.PointData(it) })
                                }
                                resource.items(items)
                            }
                        }

                        // 에러 상태 처리
                        is LoadState.Error -> resource.error(currentState.exception)
                    }
                }

            }
        }
    }.distinctUntilChanged()

    // 마일리지 교환 결과 표시
    fun showExchangeResult(mileExchange: PointMileExchange) {
        viewModelScope.launch {
            // Reads only the first emission of the user list and the first user in it, then stops
            // collecting.
            val s = meRepository.observeMe().first().first().referralCode
            val c = Pair(mileExchange, s)
            messageEvent.value = c
        }
    }

    // 추가 히스토리 로드
    fun loadMoreHistory() {
        viewModelScope.launch {
            // Idle means a request is in progress, so calling this during paging, an exchange or a
            // sync returns without fetching.
            if (uiState.value == LoadState.Idle) return@launch
            try {
                uiState.value = LoadState.Idle
                val currentHistory = historyState.value ?: return@launch
                val newHistory = pointRepository.fetchPointHistory(currentHistory.lastId)

                // An empty page leaves the stored history and its lastId unchanged, so the next
                // call asks for the same position again.
                if (newHistory.entities.isNotEmpty()) {
                    // The new page's lastId is kept while entities accumulate. For example, 20
                    // stored plus 10 fetched gives 30 entities with the second page's lastId.
                    historyState.value = newHistory.copy(
                        entities = currentHistory.entities + newHistory.entities
                    )
                }
                uiState.value = LoadState.Success
            } catch (e: Exception) {
                uiState.value = LoadState.Error(e)
            }
        }
    }


    // 마일리지 교환
    fun exchangeMiles() {
        viewModelScope.launch {
            try {
                uiState.value = LoadState.Idle
                mileExchange.value = pointRepository.postMileExchange()
                uiState.value = LoadState.Success
            } catch (e: Exception) {
                uiState.value = LoadState.Error(e)
            }
        }
    }

    // 포인트와 히스토리를 함께 다시 로드
    fun syncPoints() {
        viewModelScope.launch {
            try {
                uiState.value = LoadState.Idle

                // Both requests run at the same time. A failure surfaces at await and leaves the
                // block, and the catch below records it as Error.
                supervisorScope {
                    val point = async { pointRepository.fetchPointInfo() }
                    val History = async { pointRepository.fetchPointHistory(null) }

                    // 데이터 동기화
                    pointBalance.value = point.await()
                    historyState.value = History.await()
                }

                // Success is set only after both values are stored, so the item list is built once
                // with both new values.
                uiState.value = LoadState.Success


            } catch (e: Exception) {
                uiState.value = LoadState.Error(e)
            }
        }
    }


}
