/*
 * Turns the intents that reach the authorization screen into LiveData events for the UI.
 * processIntent sorts each incoming intent: a logout redirect clears stored data, an OpenID
 * authorization response only raises responseEvent, and the remaining cases publish an
 * AuthLoginState built from the stored UUID or from the launch-type extra. handleAuthResult
 * exchanges a response through the given helper, saves the resulting auth state, marks the launch
 * state and then raises successEvent. Both run in viewModelScope and post any thrown error to
 * error.
 */
package jp.sytatro.walk.template.auth

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.sytatro.walk.template.core.domain.value.LaunchState
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.AppLogger
import app.model.AuthStep
import net.openid.appauth.AuthorizationResponse
import app.auth2.AuthorizationHelper
import app.data.source.AuthDataSource
import app.data.source.LaunchStateDataSource
import state.AuthLoginState

class AuthorizationViewModel @Inject constructor(
    private val launcherRepository: LaunchStateDataSource,
    private val authorizationRepository: AuthDataSource,
) : ViewModel() {

    // region  Screen Transitions

    val completed = MutableLiveData<Unit>()
    val navigation = MutableLiveData<Any>()
    // endregion

    // region  Auth Result

    val authResult = MutableLiveData<AuthLoginState>()
    val successEvent = MutableLiveData<Unit>()
    val responseEvent = MutableLiveData<Unit>()
    // endregion

    /**
     * Errors raised while authorizing.
     */
    val error = MutableLiveData<Throwable>()

    /**
     * Runs in the caller's coroutine, so successEvent fires only after the launch state is
     * written. It saves only when the state differs.
     */
    private suspend fun runRegistrationCheck() {
        val state = launcherRepository.loadLaunchState()
        if (state != LaunchState.FirstMemberRegistration) {
            launcherRepository.saveLaunchState(
                LaunchState.FirstMemberRegistration,
            )
        }
    }

    /**
     * A null helper counts as a failed exchange: the safe call yields null, error receives an
     * IllegalStateException, and nothing is saved.
     */
    fun handleAuthResult(helper: AuthorizationHelper?, intent: Intent) {
        viewModelScope.launch {
            try {
                val authState = helper?.exchangeAuthorizationResponse(intent)
                if (authState == null) {
                    error.value = IllegalStateException("AuthState is null.")
                    return@launch
                }
                // The auth state is saved before runRegistrationCheck and successEvent fires last,
                // so successEvent observers see both writes done; a throw in either step skips
                // successEvent.
                authorizationRepository.saveAuthState(authState)
                runRegistrationCheck()

                successEvent.value = Unit
            } catch (e: Throwable) {
                // Unlike processIntent, this path does not pass failures to AppLogger; they are
                // only posted to error.
                error.value = e
            }
        }
    }

    fun processIntent(intent: Intent) {
        viewModelScope.launch {
            try {
                val uri = intent.data
                if (uri != null) {
                    // ログアウト処理
                    if (intent.action == Intent.ACTION_VIEW && uri.toString().contains("logged-out")) {
                        authorizationRepository.clearAllData()
                        completed.value = Unit
                        return@launch
                    }

                    // 認証処理
                    val response = AuthorizationResponse.fromIntent(intent)
                    // A parsed response only signals responseEvent; the token exchange itself is
                    // done by handleAuthResult.
                    if (response != null) {
                        responseEvent.value = Unit
                        return@launch
                    }

                    // UUIDを取得して結果に反映する
                    val state = authorizationRepository.loadUuid()
                    // Any other data URI falls through to here and is reported as a legacy guest
                    // carrying the stored UUID.
                    authResult.value = AuthLoginState.GuestLegacy(state)
                } else {
                    // 起動種別に応じて処理する
                    val type = (intent.getParcelableExtra<Parcelable>("auth_launch_type") as? AuthStep) ?: return@launch
                    when (type) {
                        AuthStep.Login -> {
                            val state = authorizationRepository.loadUuid()
                            authResult.value = AuthLoginState.GuestRegistered(state)
                        }

                        AuthStep.CreateGuest -> {
                            val state = authorizationRepository.loadUuid()
                            authResult.value = AuthLoginState.Guest(state)
                        }

                        AuthStep.SignUp -> {
                            authResult.value = AuthLoginState.Plain
                        }

                        else -> {
                            // ignored
                        }
                    }
                }
            } catch (e: Throwable) {
                AppLogger.error(e)
                error.value = e
            }
        }
    }
}
