/*
 * Exposes a paged consultation history as one LiveData of Resource, built by merging a load-state
 * LiveData with a list of loaded pages. refresh reads one snapshot of the purchase source, emits a
 * ToggleState event, and fetches page 1 unless the first entry is non-premium; loadNextPage
 * fetches lastPageNo + 1 and folds its consultations into the single page entry. Both run in
 * viewModelScope, set loadState to Idle while fetching, then Success or Error. The pages list
 * holds at most one entry, so the merge reads only its first element.
 */
package jp.sytatro.walk.template.firstcall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dto.FirstCallConsultations
import dto.ToggleState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.data.source.FileDataSource2
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource
import dto.FirstCallConsultation
import javax.inject.Inject

class FirstCallConsultationHistoryViewModel @Inject constructor(
        private val meRepository: PurchaseDataSource,
        private val firstCallRepository: FileDataSource2
) : ViewModel() {

    /**
     * Starts as Loading, so history emits a loading resource before any call; Idle later marks a
     * fetch in progress.
     */
    private val loadState: MutableLiveData<LoadState> = MutableLiveData(LoadState.Loading)
    /**
     * Starts as an empty list rather than null so the merge can run; Success over an empty list
     * yields no consultations.
     */
    private val pages = MutableLiveData(emptyList<FirstCallConsultations>())
    /**
     * Set only by refresh: Disabled for a non-premium entry, Enabled for a premium one.
     */
    val events = MutableLiveData<ToggleState>()

    val history: LiveData<Resource<List<FirstCallConsultation>>>

    init {
        // The non-null initial value is needed because onSourceChanged skips rebuilding while
        // merged.value is null.
        val merged = MediatorLiveData<Resource<List<FirstCallConsultation>>>().apply {
            value = Resource<List<FirstCallConsultation>>()
        }
        run {
            val sources: List<LiveData<*>> = mutableListOf(
                    loadState,
                    pages)
            val observer = MergeObserver(merged, loadState, pages)
            // Both sources feed the same observer, which rereads both current values instead of
            // using the emitted one.
            sources.forEach { source -> merged.addSource(source) { value -> observer(value) } }
        }
        // Suppresses a re-emission when the rebuilt Resource equals the previous one by equals.
        history = merged.distinctUntilChanged()
    }

    /** Rebuilds the merged resource whenever the load state or the loaded pages change. */
    private class MergeObserver(private val merged: MediatorLiveData<Resource<List<FirstCallConsultation>>>,
                                private val loadState: LiveData<LoadState>,
                                private val pages: LiveData<List<FirstCallConsultations>>) : (Any?) -> Unit {

        override fun invoke(value: Any?) {
            onSourceChanged(value)
        }

        fun onSourceChanged(value: Any?) {
            val currentResource = merged.value
            val state = loadState.value
            val pageList = pages.value
            if (currentResource != null && state != null && pageList != null) {
                // A fresh Resource is built each time, and the value returned by the state's
                // builder call becomes the new merged value.
                val resource = Resource<List<FirstCallConsultation>>()
                val updated = state.let { current ->
                    when (current) {
                        is LoadState.Loading -> {
                            resource.loading()
                        }
                        is LoadState.Idle -> {
                            resource.idle()
                        }
                        is LoadState.Success -> {
                            // Example: one page holding 20 consultations gives success with those
                            // 20; an empty pages list gives success with an empty list.
                            val consultations = if (pageList.isNotEmpty()) pageList.first().consultations else emptyList()
                            resource.success(consultations)
                        }
                        is LoadState.Error -> {
                            resource.error(current.throwable)
                        }
                    }
                }
                merged.value = updated
            }
        }

    }

    /**
     * Takes one emission of observeMe and returns true only when it is non-empty and its first
     * entry is premium.
     */
    private suspend fun loadInitialPage(): Boolean {
        val consultations =
                meRepository.observeMe().first()
        return consultations.isNotEmpty() && consultations.first().isPremium
    }

    /**
     * Loads the following page and appends its consultations to the ones already loaded.
     */
    fun loadNextPage() {
        viewModelScope.launch {
            // A fetch already in progress has set Idle, so an overlapping call returns here.
            if (loadState.value == LoadState.Idle) return@launch
            // Without a premium first entry nothing loads and loadState stays as it was.
            if (!loadInitialPage()) return@launch
            try {
                loadState.value = LoadState.Idle

                val loaded = pages.value ?: return@launch
                // Example: a loaded page with lastPageNo 2 and haveNextPage true requests page 3.
                if (loaded.isNotEmpty() && loaded.first().haveNextPage) {
                    val size =
                        firstCallRepository.getFirstCallConsultations(loaded.first().lastPageNo + 1)!!
                    pages.value = loaded
                            .let {
                                if (size.consultations.isNotEmpty())
                                    // The copy keeps the new page's paging fields, so 20 existing
                                    // plus 10 new gives one page of 30 with the new lastPageNo.
                                    listOf(size.copy(consultations = (it.first().consultations + size.consultations).toMutableList()))
                                else listOf(size.copy(consultations = it.first().consultations))
                            }
                }
                // Set even when no next page was fetched, so the merge re-emits the existing list
                // as success.
                loadState.value = LoadState.Success
            } catch (e: Exception) {
                // Catches any Exception, including the NullPointerException thrown when the
                // repository returns null.
                loadState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * onlyWifi is only carried into the emitted event.
     */
    fun refresh(onlyWifi: Boolean) {
        viewModelScope.launch {
            try {
                meRepository.observeMe().first().run {
                    if (isNotEmpty()) {
                        val pricing = first()
                        // A non-premium entry emits Disabled and returns, leaving loadState and
                        // pages untouched; an empty list skips the event and still loads.
                        if (!pricing.isPremium) {
                            try {
                                events.value = ToggleState.Disabled(onlyWifi, pricing)
                            } catch (e: Throwable) {
                                events.value = ToggleState.Error(e)
                            }
                            return@launch
                        } else {
                            events.value = ToggleState.Enabled(onlyWifi, pricing)
                        }
                    }
                }
                loadState.value = LoadState.Idle
                val size =
                    firstCallRepository.getFirstCallConsultations(1)!!
                // Replaces every loaded page with page 1, discarding consultations appended by
                // loadNextPage.
                pages.value = listOf(size)

                loadState.value = LoadState.Success
            } catch (error: Throwable) {
                loadState.value = LoadState.Error(error)
            }
        }
    }
}
