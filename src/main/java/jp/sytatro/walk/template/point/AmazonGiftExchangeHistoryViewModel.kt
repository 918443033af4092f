/*
 * Pages through gift-code exchange history from the repository and exposes it to the UI as a
 * Resource. Each load method runs in viewModelScope: it sets loadState to Idle while fetching,
 * writes a single merged page into pages, then sets Success or Error. result is recomputed from
 * loadState and pages whenever either changes. Only the first element of pages is ever read or
 * written.
 */
package jp.sytatro.walk.template.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.CalendarDataSource
import app.walk.LoadState
import app.walk.Resource
import dto.AgcodPointExchanges
import jp.sytatro.walk.template.core.domain.entity.AgcodPointExchange
import kotlinx.coroutines.launch
import javax.inject.Inject

class AmazonGiftExchangeHistoryViewModel @Inject constructor(private val pointRepository: CalendarDataSource) : ViewModel() {
    /** ページリスト */
    private val pages = MutableLiveData<List<AgcodPointExchanges>>(emptyList())

    /** 読み込み状態 */
    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)

    /** 結果 */
    val result: LiveData<Resource<List<AgcodPointExchange>>> = MediatorLiveData<Resource<List<AgcodPointExchange>>>().apply { value = Resource<List<AgcodPointExchange>>() }.apply {
        // The current value r is unused, so the output depends only on the state; Success exposes
        // the first page's exchanges, or an empty list.
        combineLiveData(loadState, pages) { r, loadState, pages ->
            when (loadState) {
                is LoadState.Loading -> Resource<List<AgcodPointExchange>>().loading()
                is LoadState.Idle -> Resource<List<AgcodPointExchange>>().idle()
                is LoadState.Success -> Resource<List<AgcodPointExchange>>().success(pages.firstOrNull()?.exchanges ?: emptyList())
                is LoadState.Error -> Resource<List<AgcodPointExchange>>().error(loadState.exception)
            }
        }
    }.distinctUntilChanged()

    /** アマゾンギフトコードの詳細 */
    val exchangeDetail: MutableLiveData<AgcodPointExchange> = MutableLiveData<AgcodPointExchange>()

    /**
     * 次のページを読み込む
     */
    fun loadNextPage() {
        viewModelScope.launch {
            // すでに読み込み中なら終わる
            if (loadState.value == LoadState.Idle) return@launch
            try {
                // Idle marks a fetch in progress, which is what the early return above checks.
                // While a fetch runs, result reports idle().
                loadState.value = LoadState.Idle
                val pages = pages.value ?: return@launch
                // With no page loaded, nothing is fetched but the state still becomes Success. For
                // example, lastOffset 19 fetches offset 20. The copy keeps the new page's
                // haveNextPage and lastOffset, with the old exchanges followed by the new ones.
                pages.firstOrNull()?.let { prev ->
                    if (prev.haveNextPage) {
                        // 後ろに結合する
                        val nextPrev = pointRepository.fetchAgcodPointExchanges(prev.lastOffset + 1)
                        this@AmazonGiftExchangeHistoryViewModel.pages.value = listOf(nextPrev.copy(exchanges = prev.exchanges + nextPrev.exchanges))
                    }
                }
                loadState.value = LoadState.Success
            } catch (e: Exception) {
                loadState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * 最初のページを読み込む
     */
    fun loadFirstPage() {
        viewModelScope.launch {
            try {
                // This method has no in-progress check, and the fetched page replaces all
                // accumulated pages instead of appending.
                loadState.value = LoadState.Idle
                val nextPrev = pointRepository.fetchAgcodPointExchanges(0)
                this@AmazonGiftExchangeHistoryViewModel.pages.value = listOf(nextPrev)
                loadState.value = LoadState.Success
            } catch (e: Exception) {
                loadState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * 指定された交換情報を読み込んでリストを書き換える
     */
    fun loadExchange(exchangeId: Long) {
        viewModelScope.launch {
            try {
                loadState.value = LoadState.Idle
                val exchange = pointRepository.fetchAgcodPointExchange(exchangeId)
                // The entry with the matching id is replaced in place. If no page is loaded, the
                // list is left alone, but exchangeDetail is still set.
                pages.value?.firstOrNull()?.let { page ->
                    this@AmazonGiftExchangeHistoryViewModel.pages.value = listOf(page.copy(exchanges = page.exchanges.map { if (it.id == exchange.id) exchange else it }))
                }
                exchangeDetail.value = exchange
                loadState.value = LoadState.Success
            } catch (e: Exception) {
                loadState.value = LoadState.Error(e)
            }
        }
    }

    /** 2つのLiveDataを一元化する */
    private fun <T, A, B> MediatorLiveData<T>.combineLiveData(
        first: LiveData<A>,
        second: LiveData<B>,
        initializer: (T, A, B) -> T
    ) {
        // Both sources share one handler that reads the latest value of each, so a change to
        // either recomputes from both. The initial Resource() value keeps current non-null.
        listOf<LiveData<*>>(first, second).forEach { source ->
            addSource(source) {
                val current = value
                val firstValue = first.value
                val secondValue = second.value

                // 全部nullでない場合に呼ばれる
                if (current != null && firstValue != null && secondValue != null) {
                    value = initializer(current, firstValue, secondValue)
                }
            }
        }
    }
}
