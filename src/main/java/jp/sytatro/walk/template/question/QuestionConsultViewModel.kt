/*
 * Holds the consultation form's state and posts a question with an optional image. submitInput
 * packs the text, the speciality and the current imageFile into a QuestionPost and sets
 * inputTrigger. results maps each new post to a block that emits loading, then success or error.
 * cacheImage decodes the picked image off the main thread, saves it, and publishes it as imageFile
 * for the next submit. checkAvailability reports the user's status through a one-shot event, and
 * emitGreenEvent fires only while the state is Green.
 */
package jp.sytatro.walk.template.question

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.source.FileTransferDataSource
import app.data.source.PurchaseDataSource
import dto.ConsultState
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import account.AvailableState
import app.model.QuestionPost
import app.model.UserStatus
import photo.BitmapUtils
import app.walk.Resource
import java.io.File
import javax.inject.Inject

/**
 * Holds the state of the consultation form and posts the question with its optional image.
 */
class QuestionConsultViewModel @Inject constructor(private val meRepository: PurchaseDataSource, private val questionRepository: FileTransferDataSource) :
    ViewModel() {

    /**
     * Each new value starts a fresh post in results, and switchMap stops forwarding the previous
     * post's emissions.
     */
    private val inputTrigger = MutableLiveData<QuestionPost>()

    val imageFile = MutableLiveData<File>()

    /**
     * Starts as Green, so emitGreenEvent fires until setState changes the state.
     */
    private val stateLiveData = MutableLiveData(ConsultState.Green)

    val greenEvent = SingleLiveEvent<Unit>()

    val availabilityEvent = SingleLiveEvent<AvailableState>()

    /**
     * The liveData block runs only while results has an active observer, so a submit made with no
     * observer posts nothing until one appears.
     */
    val results: LiveData<Resource<Boolean>> = inputTrigger.switchMap {
        liveData {
            val data = Resource<Boolean>()
            emit(data.loading())
            try {
                emit(
                    data.success(
                        questionRepository.postQuestion(
                            it.content,
                            it.speciality,
                            it.image
                        )
                    )
                )
            } catch (e: Throwable) {
                emit(data.error(e))
            }
        }
    }

    fun checkAvailability() {
        viewModelScope.launch {
            try {
                // Only the first emission of observeMe is read, so later changes to the user are
                // not reported.
                val me = meRepository.observeMe().first()
                val result = when {
                    // The guest check comes first, so a guest with no birthday still yields Guest.
                    me.first().registrationStatus == UserStatus.Guest -> AvailableState.Guest
                    me.first().birthday == null -> AvailableState.BirthDayIsNull
                    else -> AvailableState.Available
                }
                availabilityEvent.value = result
            } catch (e: Throwable) {
                // Failures are only logged, and availabilityEvent then gets no value.
                AppLogger.error(e)
            }
        }
    }

    fun emitGreenEvent() {
        viewModelScope.launch {
            when (stateLiveData.value) {
                ConsultState.Green -> greenEvent.postValue(Unit)
                else -> {
                }
            }
        }
    }

    fun cacheImage(context: Context?, imageSize: Int, uri: Uri) {
        viewModelScope.launch {
            val bitmap = withContext(Dispatchers.IO) {
                BitmapUtils.decodeSampledBitmap(context, uri, imageSize, imageSize)
            }
            // The image is saved under the fixed CACHE_FILE_NAME, so each pick replaces the last
            // one, and the format comes from the extension of the picked file's display name.
            val path = withContext(Dispatchers.IO) {
                BitmapUtils.saveBitmap(
                    context,
                    bitmap,
                    CACHE_FILE_NAME,
                    BitmapUtils.toCompressFormat(BitmapUtils.getFileExtension(BitmapUtils.getDisplayName(context, uri)))
                )
            }
            // When saving returns no path, imageFile keeps any earlier file, which submitInput
            // still attaches.
            if (path != null) {
                imageFile.value = withContext(Dispatchers.IO) {
                    File(context?.filesDir, path)
                }
            }
        }
    }

    fun submitInput(input: String, speciality: Int) {
        // The image is read at submit time, so if cacheImage has not finished, the post goes
        // without the new image or with an older one.
        inputTrigger.value = QuestionPost(input, speciality, imageFile.value)
    }

    fun setState(state: ConsultState) {
        viewModelScope.launch {
            stateLiveData.value = state
        }
    }

    companion object {
        private const val CACHE_FILE_NAME = "walk_question_consult"
    }
}
