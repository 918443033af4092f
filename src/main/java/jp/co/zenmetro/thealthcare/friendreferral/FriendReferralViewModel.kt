/*
 * Loads friend referral data through SettingDataSource and merges the load state and the loaded
 * data into a single uiState. _state starts at Loading and _data starts at FriendReferral.empty,
 * so the first combined value is a loading Resource even before loadData runs.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.data.source.SettingDataSource
import kotlinx.coroutines.launch
import dto.FriendReferral
import app.walk.LoadState
import app.walk.Resource
import javax.inject.Inject

class FriendReferralViewModel @Inject constructor(friendReferralRepository: SettingDataSource) : ViewModel() {

    private val _data = MutableLiveData(FriendReferral.empty)
    private val _state = MutableLiveData<LoadState>(LoadState.Loading)
    private val repository = friendReferralRepository

    // Rebuilt from a fresh Resource whenever the load state or the loaded data changes
    val uiState: LiveData<Resource<FriendReferral>> = MediatorLiveData<Resource<FriendReferral>>().apply {
        value = Resource()
        listOf(_state, _data).forEach { source ->
            addSource(source) {
                value ?: return@addSource
                val loadState = _state.value ?: return@addSource
                val data = _data.value ?: return@addSource
                val resource = Resource<FriendReferral>()

                // Data is attached only for Success. For example, an Error state yields
                // resource.error(throwable) even when _data still holds content from an earlier
                // load.
                value = when(loadState) {
                    is LoadState.Error -> resource.error(loadState.throwable)
                    is LoadState.Idle -> resource.idle()
                    is LoadState.Loading -> resource.loading()
                    is LoadState.Success -> resource.success(data)
                }
            }
        }
    }.distinctUntilChanged()

    fun loadData() {
        viewModelScope.launch {
            try {
                _state.postValue(LoadState.Idle)
                // _data is posted before Success, so the loaded value is already in place when the
                // state change reaches the mediator.
                _data.postValue(repository.getFriendReferral())
                _state.postValue(LoadState.Success)
            } catch (e: Throwable) {
                // On failure _data keeps its previous value and only the state changes.
                _state.postValue(LoadState.Error(e))
            }
        }
    }
}
