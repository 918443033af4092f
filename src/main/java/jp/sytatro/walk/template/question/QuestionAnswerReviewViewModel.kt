/*
 * Holds the state for reviewing one answer to a question: it loads the question detail and picks
 * out the answer matching the source's answer id, and it posts a review comment for a chosen
 * answer id. Each operation writes a load state and a result list into its own pair of private
 * MutableLiveData. A MediatorLiveData for each pair merges the two into the Resource the screen
 * observes. The instance is created through Dagger assisted injection, so the QuestionAnswerSource
 * is passed in by provideFactory. postComment only sends a request once setSelectedAnswerId has
 * stored a nonzero id; otherwise it just fires submitTrigger.
 */
package jp.sytatro.walk.template.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.livedata.SingleLiveEvent
import jp.sytatro.walk.template.core.domain.value.QuestionAnswerSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import dto.AnswerReview
import dto.DetailQuestionAnswer
import app.data.source.FileTransferDataSource
import app.data.source.PurchaseDataSource
import app.walk.LoadState
import app.walk.Resource

class QuestionAnswerReviewViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val questionRepository: FileTransferDataSource,
    @Assisted private val questionAnswerSource: QuestionAnswerSource
) : ViewModel() {

    companion object ReviewCompanion {

        fun provideFactory(
            assistedFactory: QuestionAnswerReviewViewModel.ReviewAssistedFactory,
            questionAnswerSource: QuestionAnswerSource
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {

                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the cast is unchecked, so callers must request
                    // this class.
                    return assistedFactory.create(questionAnswerSource) as T
                }
            }
        }
    }

    @AssistedFactory
    interface ReviewAssistedFactory {
        fun create(questionAnswerSource: QuestionAnswerSource): QuestionAnswerReviewViewModel
    }

    /**
     * A one-shot event, posted when postComment finds no answer selected.
     */
    val submitTrigger =
        SingleLiveEvent<Unit>()

    private val answersSource =
        androidx.lifecycle.liveData {
            emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
        }

    private val answersLoadState = MutableLiveData<LoadState>(LoadState.Idle)
    private val answerList =
        MutableLiveData<List<DetailQuestionAnswer>>(emptyList())

    // Rebuilds the resource whenever the load state or the answer list changes.
    val answersResult: LiveData<Resource<List<DetailQuestionAnswer>>> =
        MediatorLiveData<Resource<List<DetailQuestionAnswer>>>().apply {
            value = Resource()
            // Both sources share one listener, so a change to either rebuilds the Resource from
            // the latest values of both. loadAnswers posts the list before Success, so the Success
            // resource is built with the one-item list rather than the initial empty list.
            listOf(answersLoadState, answerList).forEach { source ->
                addSource(source) {
                    val current = value
                    val state = answersLoadState.value
                    val list = answerList.value
                    // All three values start non-null, so this guard only skips an update if a
                    // source is later set to null.
                    if (current != null && state != null && list != null) {
                        // Every change builds a new Resource instead of mutating the current one.
                        val resource = Resource<List<DetailQuestionAnswer>>()
                        value = when (state) {
                            is LoadState.Idle -> resource.setIdle()
                            is LoadState.Loading -> resource.setLoading()
                            is LoadState.Success -> resource.setSuccess(list)
                            is LoadState.Error -> resource.setError(state.throwable)
                        }
                    }
                }
            }
        }.distinctUntilChanged()

    private val commentsLoadState = MutableLiveData<LoadState>(LoadState.Idle)
    private val commentList = MutableLiveData<List<AnswerReview>>(emptyList())

    // Rebuilds the resource whenever the load state or the posted review changes.
    val commentsResult: LiveData<Resource<List<AnswerReview>>> =
        MediatorLiveData<Resource<List<AnswerReview>>>().apply {
            value = Resource()
            // postComment posts the review list before Success, so the Success resource carries
            // the new review.
            listOf(commentsLoadState, commentList).forEach { source ->
                addSource(source) {
                    val current = value
                    val state = commentsLoadState.value
                    val list = commentList.value
                    if (current != null && state != null && list != null) {
                        val resource = Resource<List<AnswerReview>>()
                        value = when (state) {
                            is LoadState.Idle -> resource.setIdle()
                            is LoadState.Loading -> resource.setLoading()
                            is LoadState.Success -> resource.setSuccess(list)
                            is LoadState.Error -> resource.setError(state.throwable)
                        }
                    }
                }
            }
        }.distinctUntilChanged()

    /**
     * 0 stands for "no answer selected"; postComment checks for it.
     */
    val selectedAnswerId = MutableLiveData(0)

    fun loadAnswers() {
        // Loading is published before the coroutine starts, so the screen shows progress at once.
        answersLoadState.postValue(LoadState.Loading)
        viewModelScope.launch {
            try {
                val answers = questionRepository.getQuestionDetail(questionAnswerSource.questionId)
                // The first answer whose id equals the source's answerId is taken. If none
                // matches, the exception is caught below and becomes an Error state.
                val answer = answers.answers.find {
                    it.id == questionAnswerSource.answerId
                }
                    ?: throw IllegalStateException("answer is not found. answerId[${questionAnswerSource.answerId}]")
                // The question is paired with that single answer, giving a one-element list.
                answerList.postValue(listOf(DetailQuestionAnswer(answers.question, answer)))
                answersLoadState.postValue(LoadState.Success)
            } catch (e: Throwable) {
                Timber.e(e)
                answersLoadState.postValue(LoadState.Error(e))
            }
        }
    }

    fun setSelectedAnswerId(answerId: Int) {
        // postValue applies the id later on the main thread, so a postComment run immediately
        // afterwards on the main thread can still read the previous id.
        selectedAnswerId.postValue(answerId)
    }

    fun postComment(comment: String) {
        // A null value is treated the same as 0, meaning nothing is selected.
        val selectAnswerId = selectedAnswerId.value ?: 0
        // Nothing selected yet: let the screen show its validation.
        if (selectAnswerId == 0) {
            submitTrigger.postValue(Unit)
            return
        }
        commentsLoadState.postValue(LoadState.Loading)
        viewModelScope.launch {
            try {
                // The review carries the selected id, while the request is sent for the source's
                // answerId.
                val review = AnswerReview(selectAnswerId, comment)
                questionRepository.postAnswerReview(questionAnswerSource.answerId, review)
                // The list is replaced with only the posted review, not appended to.
                commentList.postValue(listOf(review))
                commentsLoadState.postValue(LoadState.Success)
            } catch (e: Throwable) {
                Timber.e(e)
                commentsLoadState.postValue(LoadState.Error(e))
            }
        }
    }
}
