/*
 * Records that an in-app message was opened. markAsOpened returns at once, because the write runs
 * in a coroutine in viewModelScope and is cancelled when the ViewModel is cleared.
 */
package jp.sytatro.walk.template.campaign

import javax.inject.Inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.PurchaseDataSource
import app.model.WalkRoute
import kotlinx.coroutines.launch
import logging.AppLogger

class IAMSimpleMessageViewModel @Inject constructor(
    private val repository: PurchaseDataSource
) : ViewModel() {

    fun markAsOpened(id: Long) {
        viewModelScope.launch {
            // Catching Throwable means any failure from the data source is logged here instead of
            // reaching the coroutine's exception handler.
            try {
                repository.recordInAppMessageAccess(id, WalkRoute.OPEN)
            } catch (e : Throwable) {
                AppLogger.error(e)
            }
        }
    }
}
