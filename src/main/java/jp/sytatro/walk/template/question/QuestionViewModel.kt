/*
 * Drives a question search screen and its keyword detail, and posts user action logs. search,
 * loadMore, refresh and loadDetail each launch in viewModelScope, set their LoadState to Idle
 * while the repository call runs, then store the data and Success, or Error on a throw. Two
 * MediatorLiveData join each state with its data into a Resource, passed on only when it changes.
 * searchQueryLog, written by search, is read by recordClick as log metadata and by refresh as the
 * query to rerun. questions exposes the first entry of each non-empty list from meRepository.
 */
package jp.sytatro.walk.template.question

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.BulkDataSource
import app.data.source.FileTransferDataSource
import app.data.source.PurchaseDataSource
import jp.sytatro.walk.template.question.value.QuestionSearchQueryLog
import app.walk.LoadState
import app.walk.Resource
import dto.ActionNames
import dto.QuestionSearch
import dto.QuestionSearchKeywords
import dto.ScreenNames
import dto.TargetNames
import dto.TrackingEventType
import dto.UserLog
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.threeten.bp.ZonedDateTime
import search.SearchTarget
import timber.log.Timber
import javax.inject.Inject

class QuestionViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val questionRepository: FileTransferDataSource,
    private val loggingRepository: BulkDataSource
) : ViewModel() {
    /**
     * Last Input or Tag search; null before one and after a search from any other target.
     */
    private val searchQueryLog = MutableLiveData<QuestionSearchQueryLog>()

    // 空でない一覧の先頭要素
    val questions = liveData {
        // NonEmptyFlow runs before FirstItemFlow so first() only sees non-empty lists; repeats of
        // an equal item are then dropped before reaching LiveData.
        emitSource(
            meRepository.observeMe()
                .run(::NonEmptyFlow)
                .run(::FirstItemFlow)
                .distinctUntilChanged()
                .asLiveData()
        )
    }

    // 一覧表示用状態
    private val questionsState = MutableLiveData<LoadState>(LoadState.Loading)
    /**
     * Holds either no page, before the first search, or exactly one QuestionSearch whose questions
     * accumulate across loadMore calls.
     */
    private val questionPages = MutableLiveData(emptyList<QuestionSearch>())
    /**
     * A change in either source rebuilds the Resource from both current values, and the
     * distinctUntilChanged wrapper passes it on only if it differs from the last one. Before any
     * action the pair is Loading with an empty list, giving loading().
     */
    val questionUiState = MediatorLiveData<Resource<List<QuestionSearch>>>().apply {
        value = Resource()
        listOf(questionsState, questionPages).forEach { source ->
            addSource(source) {
                value
                    ?: return@addSource
                val state = questionsState.value
                    ?: return@addSource
                val data = questionPages.value
                    ?: return@addSource

                // Idle is what the actions set while a request runs; Success carries the pages,
                // e.g. one QuestionSearch after a search.
                value = when (state) {
                    LoadState.Loading -> Resource<List<QuestionSearch>>().loading()
                    LoadState.Idle -> Resource<List<QuestionSearch>>().idle()
                    LoadState.Success -> Resource<List<QuestionSearch>>().success(data)
                    is LoadState.Error -> Resource<List<QuestionSearch>>().error(state.error)
                }
            }
        }
    }.distinctUntilChanged()

    // 詳細表示用状態
    private val detailState = MutableLiveData<LoadState>(LoadState.Success)
    /**
     * Starts as Success with no keywords, so observers see an empty success before loadDetail
     * runs.
     */
    private val detail = MutableLiveData(QuestionSearchKeywords(emptyList()))
    val detailUiState = MediatorLiveData<Resource<QuestionSearchKeywords>>().apply {
        value = Resource()
        listOf(detailState, detail).forEach { source ->
            addSource(source) {
                value
                    ?: return@addSource
                val state = detailState.value
                    ?: return@addSource
                val data = detail.value
                    ?: return@addSource
                value = when (state) {
                    LoadState.Loading -> Resource<QuestionSearchKeywords>().loading()
                    LoadState.Idle -> Resource<QuestionSearchKeywords>().idle()
                    LoadState.Success -> Resource<QuestionSearchKeywords>().success(data)
                    is LoadState.Error -> Resource<QuestionSearchKeywords>().error(state.error)
                }
            }
        }
    }.distinctUntilChanged()

    fun loadDetail() {
        viewModelScope.launch {
            detailState.value = LoadState.Idle
            try {
                // Data is stored before the state flips to Success, so the mediator never pairs
                // Success with the old keywords.
                detail.value = questionRepository.loadQuestionSearchKeywords()
                detailState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                // The previous keywords stay in detail; only the state carries the error.
                detailState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Posts one click log for the question id, with the stored search query as metadata when there
     * is one; failures are only logged.
     */
    fun recordClick(id: Long) {
        viewModelScope.launch {
            try {
                val question = UserLog(
                    screenName = ScreenNames.question(),
                    actionName = ActionNames.questionClick(),
                    eventType = TrackingEventType.Click,
                    targetId = id,
                    targetName = TargetNames.question(),
                    null,
                    null,
                    metaData = searchQueryLog.value?.toLogString(),
                    ZonedDateTime.now()
                )
                loggingRepository.postUserLogs(listOf(question))
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            // Idle means a request is still running, so a second call is ignored instead of
            // fetching the same page twice.
            if (questionsState.value == LoadState.Idle) return@launch
            try {
                questionsState.value = LoadState.Idle
                questionPages.value
                    ?.run {
                        // With no page yet, or no next page, nothing is fetched, but the state
                        // still ends in Success because return@run yields a non-null Unit.
                        if (isEmpty()) return@run
                        if (!get(0).hasNextPage()) return@run
                        // Fetches page lastPageNo + 1 of the same query, e.g. 3 after 2, and keeps
                        // the new page's fields with the old questions followed by the new ones.
                        questionRepository.searchQuestions(get(0).query, get(0).lastPageNo + 1)
                            .run { copy(questions = get(0).questions + this.questions) }
                            .run(::listOf)
                            .run(questionPages::setValue)
                    }
                    ?: return@launch
                questionsState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                questionsState.value = LoadState.Error(e)
            }
        }
    }

    fun search(query: String?, resource: SearchTarget) {
        viewModelScope.launch {
            try {
                questionsState.value = LoadState.Idle
                val result = questionRepository.searchQuestions(query, 1)
                when (resource) {
                    // Only typed or tag searches are stored and logged; if posting the log throws,
                    // the catch runs and the fetched result is not shown.
                    SearchTarget.Input, SearchTarget.Tag -> {
                        QuestionSearchQueryLog(query, resource.text())
                            .also { searchQueryLog.value = it }
                            .run {
                                UserLog(
                                    screenName = ScreenNames.question(),
                                    actionName = ActionNames.questionSearch(),
                                    eventType = TrackingEventType.Click,
                                    null,
                                    null,
                                    null,
                                    null,
                                    metaData = toLogString(),
                                    ZonedDateTime.now()
                                )
                            }
                            .run { listOf(this) }
                            .run { loggingRepository.postUserLogs(this) }
                    }
                    else -> {
                        // Clearing it means later clicks carry no metadata and refresh searches
                        // with a null query.
                        searchQueryLog.value = null
                    }
                }
                // Replaces all pages with this first page, dropping any loaded by loadMore.
                questionPages.value = listOf(result)
                questionsState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                questionsState.value = LoadState.Error(e)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                questionsState.value = LoadState.Idle
                // Reruns page 1 with the stored searchWords, or null when no Input or Tag search
                // is stored, without loadMore's in-flight guard.
                searchQueryLog.value?.searchWords
                    .run { questionRepository.searchQuestions(this, 1) }
                    .run(::listOf)
                    .run(questionPages::setValue)
                questionsState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                questionsState.value = LoadState.Error(e)
            }
        }
    }
}
