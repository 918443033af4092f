/*
 * Loads affiliate advertisements from the notification data source and exposes them, with their
 * load state, as one Resource stream. loadDeals moves the state to Loading, fetches the list, then
 * sets Success, or Error carrying the exception. result rebuilds a Resource whenever the state or
 * the list changes and drops equal consecutive values. Impression recording runs on its own and
 * only logs failures.
 */
package jp.co.zenmetro.thealthcare.specialdeals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.NotificationDataSource
import app.walk.LoadState
import app.walk.Resource
import kotlinx.coroutines.launch
import logging.AppLogger
import javax.inject.Inject

class SpecialDealsViewModel @Inject constructor(private val specialDealsRepository: NotificationDataSource): ViewModel() {
    private val deals = MutableLiveData<List<Any?>>(emptyList())
    private val state = MutableLiveData<LoadState>(LoadState.Loading)

    // Rebuilds the resource whenever the load state or the deal list changes.
    val result: LiveData<Resource<List<Any?>>> = MediatorLiveData<Resource<List<Any?>>>().apply {
        // Seeding a value lets the non-null check below pass on the first emission.
        value = Resource()
        for (data in listOf(state, deals)) {
            addSource(data) {
                val prevResource = value
                val gameState = state.value
                val dealList = deals.value
                if (null != prevResource && null != gameState && null != dealList) {
                    value = when(gameState) {
                        is LoadState.Loading -> Resource<List<Any?>>().loading()
                        is LoadState.Idle -> Resource<List<Any?>>().idle()
                        is LoadState.Success -> Resource<List<Any?>>().success(dealList)
                        is LoadState.Error -> Resource<List<Any?>>().error(gameState.throwable)
                    }
                }
            }
        }
    }.distinctUntilChanged()

    fun loadDeals() {
        viewModelScope.launch {
            try {
                state.value = LoadState.Loading
                // The list is stored before the state becomes Success, so the Success resource is
                // built from the new list.
                deals.value = specialDealsRepository.getAffiliateAdvertisements()
                state.value = LoadState.Success
            } catch (e: Throwable) {
                // On failure the previous list is kept.
                state.value = LoadState.Error(e)
            }
        }
    }

    fun recordAffiliateAdvertisementImpression(id: Int) {
        viewModelScope.launch {
            try {
                // A failure here is logged and leaves the load state unchanged.
                specialDealsRepository.recordAffiliateAdvertisementImpression(id)
            } catch (e: Throwable) {
                AppLogger.error(e)
            }
        }
    }
}
