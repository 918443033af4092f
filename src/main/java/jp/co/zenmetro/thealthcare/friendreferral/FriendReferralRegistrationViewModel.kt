/*
 * Sends a referral code to SettingDataSource.registerFriendReferral inside viewModelScope. The
 * outcome is reported as one of two events: the response message on success, or whatever was
 * thrown on failure.
 */
package jp.co.zenmetro.thealthcare.friendreferral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.source.SettingDataSource
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

class FriendReferralRegistrationViewModel @Inject constructor(
    friendReferralRepository: SettingDataSource
) : ViewModel() {

    private val repository = friendReferralRepository

    private val _successEvent = SingleLiveEvent<String>()
    val successEvent: SingleLiveEvent<String> get() = _successEvent

    private val _errorEvent = SingleLiveEvent<Throwable>()
    val errorEvent: SingleLiveEvent<Throwable> get() = _errorEvent

    fun submitCode(code: String) {
        viewModelScope.launch {
            try {
                val response = repository.registerFriendReferral(code)
                // viewModelScope runs on the main dispatcher, so value can be set directly here
                // instead of being posted.
                _successEvent.value = response.message
            } catch (throwable: Throwable) {
                _errorEvent.value = throwable
            }
        }
    }
}
