package jp.co.zenmetro.thealthcare.zalletix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.SessionDataSource
import event.SingleLiveEvent
import kotlinx.coroutines.launch

/** 特例加入者受付のViewModel */
class ZalleTixProcedureViewModel(
    private val zalleTixRepository: SessionDataSource
) : ViewModel() {
    /**
     * Both operations report through these same events, so an observer cannot tell which call
     * succeeded.
     */
    val successEvent = SingleLiveEvent<Unit>()
    val errorEvent = SingleLiveEvent<Throwable>()

    /**
     * Failures never propagate; successEvent fires only after the session call returns normally.
     */
    fun refreshStatus() {
        viewModelScope.launch {
            try {
                zalleTixRepository.resumeSession()
                successEvent.call(Unit)
            } catch (e: Throwable) {
                errorEvent.call(e)
            }
        }
    }

    fun cancelContract() {
        viewModelScope.launch {
            try {
                zalleTixRepository.endSession()
                successEvent.call(Unit)
            } catch (e: Throwable) {
                errorEvent.call(e)
            }
        }
    }
}
