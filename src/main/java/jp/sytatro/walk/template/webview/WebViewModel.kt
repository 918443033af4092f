/*
 * Backs the web screen. loadUrl signals an event for pages that need no authorization, posts an
 * access token for pages that do, and posts any failure to error. It also keeps a stored progress
 * state and exposes the purchase source's Me lists.
 */
package jp.sytatro.walk.template.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dto.Me
import dto.ProgressState
import jp.sytatro.walk.template.core.domain.value.WebUrl
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import logging.AppLogger
import app.data.source.AuthDataSource
import app.data.source.PurchaseDataSource

class WebViewModel @Inject constructor(
    private val authorizationRepository: AuthDataSource,
    private val meRepository: PurchaseDataSource
) : ViewModel() {

    val url = MutableLiveData<String>()

    val event = MutableLiveData<Unit>()

    private val error = MutableLiveData<Exception>()

    fun getError(): MutableLiveData<Exception> {
        return error
    }

    val state = MutableLiveData<ProgressState>()

    val liveState: LiveData<List<Me>> = liveData {
        // Consecutive equal lists are dropped before reaching observers.
        val data: LiveData<List<Me>> = meRepository.observeMe().distinctUntilChanged().asLiveData()
        emitSource(data)
    }

    fun loadMe() {
        viewModelScope.launch {
            val me = meRepository.loadLocalAuthState()
            // viewModelScope runs on the main dispatcher, so value is set directly instead of
            // posted.
            state.value = me
        }
    }

    fun loadUrl(webUrl: WebUrl) {
        viewModelScope.launch {
            try {
                // 認証不要の場合はイベントのみ通知
                if (!webUrl.requiresAuthorization()) {
                    event.postValue(Unit)
                } else {
                    // url receives the access token, not a page address.
                    url.postValue(authorizationRepository.getAccessToken())
                }

            } catch (e: Exception) {
                AppLogger.error(e)
                error.postValue(e)
            }
        }
    }

    fun saveState(state: ProgressState) {
        viewModelScope.launch {
            meRepository.saveLocalAuthState(state)
        }
    }

}
