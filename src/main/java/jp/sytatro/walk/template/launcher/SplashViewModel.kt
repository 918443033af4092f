/*
 * Exposes the splash screen's launch-time work: a launch-state check either fires an init event,
 * or resets three purchase-side states and then fires a navigation event. It also stores a deep
 * link and records a login. Each call runs in viewModelScope, so unfinished work stops when the
 * ViewModel is cleared.
 */
package jp.sytatro.walk.template.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dto.ActionState
import dto.ParticipationState
import dto.ProgressState

import jp.sytatro.walk.template.core.domain.value.LaunchState

import javax.inject.Inject
import kotlinx.coroutines.launch

import app.data.source.LaunchStateDataSource
import app.data.source.PurchaseDataSource

class SplashViewModel @Inject constructor(
    private val repository: LaunchStateDataSource,
    private val meRepository: PurchaseDataSource
) : ViewModel() {

    // 初期化イベント
    val initEvent = MutableLiveData<Unit>()

    // 画面遷移イベント
    val navigateEvent = MutableLiveData<Unit>()

    fun checkLaunchState() {
        viewModelScope.launch {
            // Any launch state other than these two emits no event, so the screen stays where it
            // is.
            when (repository.loadLaunchState()) {
                LaunchState.Init -> initEvent.value = Unit
                LaunchState.FirstMemberRegistration -> {
                    // The resets are issued before navigateEvent is set; setting the event first
                    // would let observers react before the writes were even started.
                    meRepository.saveAppUpdateState(ParticipationState.Nothing)
                    meRepository.saveInAppMessageState(ActionState.Nothing)
                    meRepository.saveLocalAuthState(ProgressState.Nothing)

                    navigateEvent.value = Unit
                }
                else -> Unit
            }
        }
    }

    fun handleDeepLink(deepLinkUriStr: String) {
        viewModelScope.launch {
            repository.saveDeepLink(deepLinkUriStr)
        }
    }

    fun fetchMe() {
        viewModelScope.launch {
            meRepository.recordLoginAndSendLoginCountTag()
        }
    }

}
