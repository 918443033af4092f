/*
 * Drives a paged question-history screen and the user's locally stored progress state. The paging
 * calls write a load state and the accumulated page into two private LiveData. A MediatorLiveData
 * watches both, and StateMerger turns their current pair into one Resource, exposed as
 * combinedState with repeated values filtered out. The progress state is read and saved through
 * the purchase data source, apart from paging, and historyLive streams that source's observed
 * changes.
 */
package jp.sytatro.walk.template.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.FileTransferDataSource
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource
import dto.QuestionDashboard
import dto.ProgressState
import dto.QuestionsHistory
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged

class QuestionHistoryViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val questionRepository: FileTransferDataSource,
) : ViewModel() {

    private val loadState = MutableLiveData<LoadState>(LoadState.Loading)
    private val questionPage = MutableLiveData<QuestionsHistory>()

    val meState = MutableLiveData<ProgressState>()

    /**
     * Seeded with an empty Resource so that the non-null check in StateMerger.merge passes; until
     * the first page arrives, this seed is what combinedState shows.
     */
    private val mediator = MediatorLiveData<Resource<List<QuestionDashboard>>>().apply {
        value = Resource<List<QuestionDashboard>>()
    }

    val combinedState: LiveData<Resource<List<QuestionDashboard>>> =
        mediator.distinctUntilChanged()

    /**
     * Emits only when the observed value differs from the last one, and collects the flow only
     * while historyLive has active observers.
     */
    val historyLive = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }

    init {
        listOf<LiveData<*>>(loadState, questionPage).forEach {
            // Each source gets its own StateMerger, but merge ignores the incoming value and reads
            // both sources, so a change to either one rebuilds the resource from the current pair.
            mediator.addSource(it, StateMerger(mediator, loadState, questionPage)::merge)
        }
    }

    fun loadMe() {
        viewModelScope.launch {
            meState.value = meRepository.loadLocalAuthState()
        }
    }

    fun loadFirstPage() {
        viewModelScope.launch {
            try {
                // Idle marks a load in flight: StateMerger maps it to a reset resource, and
                // loadNextPage will not start while it is set.
                loadState.postValue(LoadState.Idle)
                questionPage.postValue(questionRepository.getQuestionsHistory(1))
                loadState.postValue(LoadState.Success)
            } catch (cause: Exception) {
                loadState.postValue(LoadState.Error(cause))
            }
        }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            if (loadState.value == LoadState.Idle) return@launch
            try {
                // There is nothing to extend before the first page has loaded.
                val data = questionPage.value ?: return@launch
                loadState.value = LoadState.Idle
                if (data.haveNextPage) {
                    val next = questionRepository.getQuestionsHistory(data.lastPageNo + 1)
                    // Appends rather than replaces: with lastPageNo 2 holding 20 questions and
                    // page 3 bringing 10, the posted page has 30 questions and page 3's other
                    // fields.
                    questionPage.postValue(next.copy(questions = data.questions + next.questions))
                }
                loadState.postValue(LoadState.Success)
            } catch (cause: Exception) {
                loadState.postValue(LoadState.Error(cause))
            }
        }
    }

    fun updateMe(state: ProgressState) {
        viewModelScope.launch {
            meRepository.saveLocalAuthState(state)
        }
    }

    class StateMerger(
        private val combined: MediatorLiveData<Resource<List<QuestionDashboard>>>,
        private val loadState: LiveData<LoadState>,
        private val questionPage: LiveData<QuestionsHistory>
    ) {

        // Rebuilds the combined resource once the resource, the load state and the page all have a value.
        fun merge(value: Any?) {
            combined.value ?: return
            val state = loadState.value ?: return
            val page = questionPage.value ?: return
            // Loading gives an empty list, Idle a reset resource, Success the accumulated
            // questions, and Error the exception; a fresh Resource is built each time.
            combined.value = when (state) {
                is LoadState.Loading -> Resource<List<QuestionDashboard>>().withData(data = emptyList())
                is LoadState.Idle -> Resource<List<QuestionDashboard>>().reset()
                is LoadState.Success -> Resource<List<QuestionDashboard>>().withData(page.questions)
                is LoadState.Error -> Resource<List<QuestionDashboard>>().withError(state.exception)
            }
        }
    }
}
