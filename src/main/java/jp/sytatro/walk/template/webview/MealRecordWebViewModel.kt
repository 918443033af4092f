/*
 * Reports whether the current user's profile is complete. It takes one snapshot of the observed
 * user data and posts the answer through a one-shot event, so each load is delivered to observers
 * once.
 */
package jp.sytatro.walk.template.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import app.livedata.SingleLiveEvent
import javax.inject.Inject
import app.data.source.PurchaseDataSource

class MealRecordWebViewModel @Inject constructor(private val meRepository: PurchaseDataSource) : ViewModel() {
    val accessStatus = SingleLiveEvent<Boolean>()

    fun loadAccessStatus() {
        viewModelScope.launch {
            meRepository.observeMe()
                .first()
                .firstOrNull()
                .let {
                    // An empty list counts as false, the same as an incomplete profile.
                    accessStatus.postValue(it?.isProfileComplete() ?: false)
                }
        }
    }
}
