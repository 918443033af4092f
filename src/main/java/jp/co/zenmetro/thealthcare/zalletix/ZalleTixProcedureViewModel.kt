/*
 * Runs two membership requests through the repository inside viewModelScope and reports the
 * outcome as events: each request either emits on successEvent or hands the caught Throwable to
 * errorEvent.
 */
package jp.co.zenmetro.thealthcare.zalletix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.SessionDataSource
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

/** 特例加入者受付のViewModel */
class ZalleTixProcedureViewModel @Inject constructor(
    private val zalleTixRepository: SessionDataSource
) : ViewModel() {
    /**
     * Both requests share this event, so observers cannot tell which one succeeded; errorEvent is
     * shared the same way.
     */
    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Failures never propagate; successEvent fires only after the request returns normally.
     */
    fun registerStoreMembership() {
        viewModelScope.launch {
            try {
                zalleTixRepository.registerStoreMembership()
                successEvent.value = Unit
            } catch (e: Throwable) {
                errorEvent.value = e
            }
        }
    }

    /**
     * Follows the same flow as registerStoreMembership; nothing stops repeated calls from
     * launching overlapping requests.
     */
    fun postHealthCheckAgreement() {
        viewModelScope.launch {
            try {
                zalleTixRepository.postHealthCheckAgreement()
                successEvent.value = Unit
            } catch (e: Throwable) {
                errorEvent.value = e
            }
        }
    }
}
