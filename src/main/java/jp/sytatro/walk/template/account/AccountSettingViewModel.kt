/*
 * Holds the account settings state: the stored user info streamed from the repository, a load
 * state for the progress bar, and one-shot signals for a finished save and a sent mail.
 */
package jp.sytatro.walk.template.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.data.source.PurchaseDataSource
import dto.UserInfo
import kotlinx.coroutines.launch
import app.walk.LoadState
import javax.inject.Inject

class AccountSettingViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
) : ViewModel() {
    val uiState = MutableLiveData<LoadState>(LoadState.Loading)
    /**
     * The liveData builder starts collecting only when observed. distinctUntilChanged drops
     * repeated equal values, so the form is not refilled with the same data.
     */
    val userInfo =
        liveData {
            emitSource(
                meRepository.observeMe().distinctUntilChanged()
                    .asLiveData()
            )
        }
    val saveCompleted = MutableLiveData<Unit>()
    val mailSent = MutableLiveData<Unit>()

    fun saveUserInfo(userInfo: UserInfo) {
        viewModelScope.launch {
            // Any failure from the update ends in Error carrying the throwable, and saveCompleted
            // is then not signalled.
            try {
                uiState.value = LoadState.Idle
                meRepository.updateUserInfo(userInfo)
                uiState.value = LoadState.Success
                saveCompleted.value = Unit
            } catch (t: Throwable) {
                uiState.value = LoadState.Error(t)
            }
        }
    }
}
