/*
 * Reads once whether banner ads are allowed and exposes the answer as LiveData.
 */
package jp.sytatro.walk.template.stepcount

import javax.inject.Inject

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.PurchaseDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class StepCountHistoryViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
) : ViewModel() {

    val history = MutableLiveData<Boolean>()

    fun loadHistory() {
        viewModelScope.launch {
            // Only the first emission's first element counts; an empty list or a null flag yields
            // false.
            history.value = meRepository.observeMe().first().firstOrNull()?.isBannerAdsAvailable ?: false
        }
    }
}
