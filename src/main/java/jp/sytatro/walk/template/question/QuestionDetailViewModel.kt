/*
 * Loads one question's detail on demand and exposes it as a stream of Resource values. Nothing is
 * fetched until reload posts to refreshTrigger. Each trigger makes switchMap start a new liveData
 * block, which emits Loading and then either Success or Error. questionLiveData exposes the
 * repository's observeMe flow as LiveData, with consecutive duplicates dropped. questionId is
 * supplied through assisted injection.
 */
package jp.sytatro.walk.template.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dto.QuestionDetail
import app.data.source.FileTransferDataSource
import app.data.source.PurchaseDataSource
import app.walk.Resource
import kotlinx.coroutines.flow.distinctUntilChanged

class QuestionDetailViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val questionRepository: FileTransferDataSource,
    @Assisted private val questionId: Long
) : ViewModel() {

    /**
     * This has no initial value, so detail emits nothing until reload is called for the first
     * time.
     */
    private val refreshTrigger = MutableLiveData<Unit>()

    companion object DetailCompanion {

        fun provideFactory(
            assistedFactory: QuestionDetailViewModel.DetailAssistedFactory,
            questionId: Long
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored and the cast is unchecked, so callers must request
                    // this class.
                    return assistedFactory.create(questionId) as T
                }
            }
        }
    }

    @AssistedFactory
    interface DetailAssistedFactory {
        fun create(questionId: Long): QuestionDetailViewModel
    }

    private val questionSource =
        androidx.lifecycle.liveData {
            // emitSource makes this LiveData mirror the converted flow.
            emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
        }


    /**
     * switchMap drops the previous inner LiveData on each trigger, so results from an earlier
     * reload stop reaching detail once a new reload starts.
     */
    private val detailSource = refreshTrigger.switchMap {
        androidx.lifecycle.liveData {
            val resource = Resource<QuestionDetail>()
            emit(resource.setLoading())
            try {
                val data = questionRepository.getQuestionDetail(questionId)
                emit(resource.setSuccess(data))
            } catch (error: Throwable) {
                // Any failure from the fetch is turned into an Error resource instead of being
                // thrown.
                emit(resource.setError(error))
            }
        }
    }

    val detail: LiveData<Resource<QuestionDetail>>
        get() = detailSource

    val questionLiveData
        get() = questionSource

    fun reload() {
        // postValue merges several reloads that arrive before the main thread runs into a single
        // trigger.
        refreshTrigger.postValue(Unit)
    }
}
