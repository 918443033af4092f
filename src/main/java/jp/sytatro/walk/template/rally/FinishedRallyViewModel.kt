/*
 * Holds the state for a rally screen in two separate pipelines: a category list, and a paged list
 * of campaign items for the chosen category. loadRallies fetches the categories, selects the first
 * one and calls selectCategory, which loads page 0; loadNextPage then appends later pages. Each
 * pipeline writes a LoadState and its data into MutableLiveData fields. A MediatorLiveData turns
 * these into a Resource whenever any source changes.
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
import dto.RallyCategory
import dto.RallyCategoryList
import dto.RallyListPage
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.data.source.PurchaseDataSource
import app.data.source.RecordDataSource
import app.walk.LoadState
import app.walk.Resource

class FinishedRallyViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val rallyRepository: RecordDataSource
) : ViewModel() {

    private val meLiveData =
        liveData { emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData()) }

    /**
     * Rally
     */
    private val rallies = MutableLiveData<List<RallyCategoryList>>(emptyList())

    /**
     * Placeholder with id -1 until a real category is set. uiState marks a category selected only
     * when its id equals this one's, and loadNextPage checks it against a page's categoryId to
     * drop stale results.
     */
    private val selectedCategory = MutableLiveData(RallyCategory(-1, ""))

    /**
     * Starts as Loading, which uiState maps to an empty success. loadRallies sets Idle while its
     * request runs, then Success or Error.
     */
    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)

    /**
     * Recomputed from all three sources on any change, so each result reflects their latest
     * combined values. distinctUntilChanged drops consecutive results that compare equal.
     */
    val uiState: LiveData<Resource<List<RallyCategory>>> =
        MediatorLiveData<Resource<List<RallyCategory>>>().apply {
            postValue(Resource())
            listOf(
                loadState,
                rallies,
                selectedCategory
            ).forEach {
                addSource(it) {
                    if (value == null) return@addSource
                    val loadState = loadState.value ?: return@addSource
                    val rallies = rallies.value ?: return@addSource
                    val selectedCategory = selectedCategory.value ?: return@addSource

                    // if loading
                    if (loadState == LoadState.Loading) {
                        postValue(Resource<List<RallyCategory>>().success(emptyList()))
                        return@addSource
                    }

                    // if not loading
                    if (loadState == LoadState.Idle) {
                        // Idle is the state written just before each fetch, so it is shown as
                        // loading.
                        postValue(Resource<List<RallyCategory>>().loading())
                        return@addSource
                    }

                    if (loadState is LoadState.Error) {
                        postValue(Resource<List<RallyCategory>>().error(loadState.throwable))
                        return@addSource
                    }

                    // if not loading but live data was emitted
                    // extract listing data
                    val newRallyList = mutableListOf<RallyCategory>()
                    // Only the first RallyCategoryList is read, and loadRallies always stores a
                    // one-element list. With a selected id of 2 and categories 1, 2, 3, the result
                    // is 1, then 2 with selected = true, then 3.
                    if (rallies.isNotEmpty()) {
                        rallies[0].categories.forEach { category ->
                            val item = if (selectedCategory.id == category.id) {
                                category.copy(selected = true)
                            } else {
                                category
                            }
                            newRallyList.add(item)
                        }
                    }

                    val result = Resource<List<RallyCategory>>().success(data = newRallyList)
                    postValue(result)
                }
            }
        }.distinctUntilChanged()

    /**
     * Campaign
     */
    private val pagingLoadState = MutableLiveData<LoadState>(LoadState.Loading)

    /**
     * Holds at most one page. selectCategory replaces it with page 0. loadNextPage replaces it
     * with one page that carries every item loaded so far plus the newest page's offset and
     * haveNextPage.
     */
    private val pagedRallies = MutableLiveData<List<RallyListPage>>(emptyList())

    /**
     * Uses the same state mapping as uiState. On Success it exposes the items of the single
     * accumulated page, or an empty list before any page arrives.
     */
    val pagingUiState: LiveData<Resource<List<CampaignItem>>> =
        MediatorLiveData<Resource<List<CampaignItem>>>().apply {
            postValue(Resource())
            listOf(
                pagingLoadState,
                pagedRallies
            ).forEach {
                addSource(it) {
                    if (value == null) return@addSource
                    val loadState = pagingLoadState.value ?: return@addSource
                    val rallies = pagedRallies.value ?: return@addSource

                    // if loading
                    if (loadState == LoadState.Loading) {
                        postValue(Resource<List<CampaignItem>>().success(emptyList()))
                        return@addSource
                    }

                    // if not loading
                    if (loadState == LoadState.Idle) {
                        postValue(Resource<List<CampaignItem>>().loading())
                        return@addSource
                    }

                    if (loadState is LoadState.Error) {
                        postValue(Resource<List<CampaignItem>>().error(loadState.throwable))
                        return@addSource
                    }

                    // if not loading but live data was emitted
                    // extract listing data
                    postValue(
                        if (rallies.isEmpty()) {
                            Resource<List<CampaignItem>>().success(emptyList())
                        } else {
                            val firstPage = rallies[0]
                            Resource<List<CampaignItem>>().success(firstPage.rallyList)
                        }
                    )
                }
            }
        }.distinctUntilChanged()

    /**
     * Because rallies is set before Success, uiState keeps showing loading until the final state
     * write. Any thrown error becomes LoadState.Error.
     */
    fun loadRallies() {
        viewModelScope.launch {
            try {
                loadState.value = LoadState.Idle

                val categories: RallyCategoryList = rallyRepository.getRallyCategories()

                if (categories.categories.isNotEmpty()) {
                    val item = categories.categories[0]
                    selectedCategory.value = item
                    // Starts a separate coroutine that loads the first category's page 0.
                    selectCategory(item)
                }

                rallies.value = listOf(categories)

                loadState.value = LoadState.Success
            } catch (t: Throwable) {
                loadState.value = LoadState.Error(t)
            }
        }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            // Idle means a page request is already running, so an overlapping call returns at once
            // instead of requesting the same offset twice.
            if (pagingLoadState.value == LoadState.Idle) return@launch
            try {
                pagingLoadState.value = LoadState.Idle

                val ralliesVal = pagedRallies.value ?: return@launch

                if (ralliesVal.isNotEmpty()) {
                    val lastPage = ralliesVal[0]

                    // offset grows by one per request, acting as a page index: 0 from
                    // selectCategory, then 1, 2 and so on.
                    if (lastPage.haveNextPage) {
                        val nextPage = rallyRepository.getRallyListPage(
                            lastPage.categoryId,
                            lastPage.offset + 1
                        )
                        // The request suspends, so another category may have been chosen or the
                        // list replaced in the meantime. In either case the fetched page is
                        // discarded rather than appended to the wrong list.
                        if (pagedRallies.value !== ralliesVal ||
                            selectedCategory.value?.id != lastPage.categoryId
                        ) return@launch

                        // Keeps the new page's metadata with the combined items. A page at offset
                        // 0 with 20 items plus a next page with 20 items gives one page at offset
                        // 1 with 40 items.
                        val pageAdded: RallyListPage = if (nextPage.rallyList.isNotEmpty()) {
                            nextPage.copy(rallyList = lastPage.rallyList + nextPage.rallyList)
                        } else {
                            nextPage.copy(rallyList = lastPage.rallyList)
                        }

                        pagedRallies.value = listOf(pageAdded)
                    }
                }

                pagingLoadState.value = LoadState.Success
            } catch (t: Exception) {
                pagingLoadState.value = LoadState.Error(t)
            }
        }
    }

    /**
     * Discards any accumulated pages and loads page 0 for the category. Setting selectedCategory
     * also makes uiState re-mark which category is selected.
     */
    fun selectCategory(rallyCategory: RallyCategory) {
        viewModelScope.launch {
            try {
                pagingLoadState.value = LoadState.Idle
                selectedCategory.value = rallyCategory

                val rallyPage: RallyListPage =
                    rallyRepository.getRallyListPage(rallyCategory.id, 0)
                pagedRallies.value = listOf(rallyPage)

                pagingLoadState.value = LoadState.Success
            } catch (t: Throwable) {
                pagingLoadState.value = LoadState.Error(t)
            }
        }
    }
}
