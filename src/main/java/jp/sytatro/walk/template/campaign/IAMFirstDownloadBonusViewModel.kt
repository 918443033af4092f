/*
 * Records that an in-app message was opened, as a WalkRoute.OPEN access for its id, in a coroutine
 * tied to the view model's lifetime.
 */
package jp.sytatro.walk.template.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.source.PurchaseDataSource
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.WalkRoute

@HiltViewModel
internal class IAMFirstDownloadBonusViewModel @Inject constructor(
    private val repository: PurchaseDataSource,
) : ViewModel() {
    fun markMessageOpened(id: Long) {
        viewModelScope.launch {
            try {
                repository.recordInAppMessageAccess(id, WalkRoute.OPEN)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }
}
