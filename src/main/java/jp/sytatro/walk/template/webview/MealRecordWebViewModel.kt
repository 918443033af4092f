package jp.sytatro.walk.template.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.g0
import kotlinx.coroutines.launch
import ku.p
import livedata.EventLiveData
import app.data.source.PurchaseDataSource

class MealRecordWebViewModel(private val meRepository: PurchaseDataSource) : ViewModel() {
    val accessStatus = EventLiveData<Boolean>()

    fun loadAccessStatus() {
        viewModelScope.launch {
            meRepository.disconnectBilling()
                .p()
                .g0()
                .let {
                    // A null result counts as no access, so the fragment shows the setup dialog
                    // instead of reloading.
                    accessStatus.p(it?.isProfileComplete ?: false)
                }
        }
    }
}
