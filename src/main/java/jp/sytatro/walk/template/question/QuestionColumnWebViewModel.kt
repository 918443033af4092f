/*
 * Publishes the signed-in user's purchase data and, on request, either an access token for a web
 * column or a signal that the URL is rejected. The data field streams repository updates, while
 * each loadWebUrl call writes to the content, invalidUrlEvent or error field.
 */
package jp.sytatro.walk.template.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.source.AuthDataSource
import app.data.source.PurchaseDataSource
import jp.sytatro.walk.template.core.domain.value.WebUrl
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.AppLogger
import javax.inject.Inject

class QuestionColumnWebViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val authorizationRepository: AuthDataSource
) : ViewModel() {

    /**
     * The repository flow is collected only while data has an active observer, and
     * distinctUntilChanged drops an update equal to the one just emitted.
     */
    val data = liveData {
        val myVideosFlow = meRepository.observeMe().distinctUntilChanged()
        emitSource(myVideosFlow.asLiveData())
    }
    val content = MutableLiveData<String?>()
    val invalidUrlEvent = MutableLiveData<Unit>()
    val error = MutableLiveData<Exception>()

    /**
     * When requiresAuthorization() is false, no token is fetched; otherwise the token, which may
     * be null, goes to content, and any exception is logged and posted to error instead.
     */
    fun loadWebUrl(webUrl: WebUrl) {
        viewModelScope.launch {
            try {
                if (!webUrl.requiresAuthorization()) {
                    invalidUrlEvent.value = Unit
                    return@launch
                }
                content.value = authorizationRepository.getAccessToken()
            } catch (exception: Exception) {
                AppLogger.error(exception)
                error.value = exception
            }
        }
    }
}
