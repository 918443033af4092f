/*
 * Asks SyncDataSource whether to request background location and fires a one-shot mapState event
 * when it should. It also saves the request date when asked. Each call runs as a coroutine on
 * viewModelScope.
 */
package jp.sytatro.walk.template.core.presentation.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.SyncDataSource
import kotlinx.coroutines.launch
import app.livedata.SingleLiveEvent
import javax.inject.Inject

class LocationMapViewModel @Inject constructor(
    private val locationMapRepository: SyncDataSource,
) : ViewModel() {

    val mapState = SingleLiveEvent<Unit>()

    fun checkLocation() {
        viewModelScope.launch {
            // mapState is set only when shouldRequestBackgroundLocation returns true; otherwise
            // nothing is emitted.
            if (locationMapRepository.shouldRequestBackgroundLocation()) {
                mapState.value = Unit
            }
        }
    }

    fun saveBackgroundLocationRequestDate() {
        viewModelScope.launch {
            // Fire-and-forget: no result or error is reported to the caller.
            locationMapRepository.saveBackgroundLocationRequestDate()
        }
    }
}
