/*
 * Turns the accept tap on a policy screen into one of several LiveData events, chosen by
 * PolicyType, which the fragment observes to navigate or close. Updated terms go through
 * checkConsents, which fetches the user's consents, accepts the first one through the data source
 * and then signals completion. Failures in that path arrive as errorEvent.
 */
package jp.sytatro.walk.template.launcher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.sytatro.walk.template.core.domain.entity.UserConsent
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.model.AuthStep
import app.model.PolicyType
import app.data.source.PurchaseDataSource

class PolicyConsentsViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
) : ViewModel() {
    // 認証画面を起動するイベント
    val loginEvent: MutableLiveData<AuthStep> = MutableLiveData()

    // プライム利用規約の同意後に通知するイベント
    val primeEvent: MutableLiveData<Unit> = MutableLiveData()

    // プライム契約処理をするイベント
    val primeFirstCallEvent: MutableLiveData<Unit> = MutableLiveData()

    // 同意チェック完了を通知するイベント
    val consentCheckedEvent: MutableLiveData<Unit> = MutableLiveData()

    /**
     * Carries failures from checkConsents so the fragment can pass them to handleError.
     */
    val errorEvent: MutableLiveData<Throwable> = MutableLiveData()

    private fun checkConsents() {
        viewModelScope.launch {
            try {
                val consents = meRepository.fetchUserConsents()
                // With no consents the coroutine ends without setting any event, so the screen
                // stays open and no error is shown.
                val consent: UserConsent = consents.firstOrNull() ?: return@launch

                // consentCheckedEvent is set only after this call returns, so a failed accept
                // reports an error instead of closing the screen.
                meRepository.acceptPolicyConsent(consent.id)

                consentCheckedEvent.value = Unit
            } catch (e: Throwable) {
                errorEvent.value = e
            }
        }
    }

    fun acceptPolicy(policyType: PolicyType) {
        // viewModelScope runs on the main dispatcher, so the value assignments below happen on the
        // main thread as setValue requires.
        viewModelScope.launch {
            try {
                when (policyType) {
                    PolicyType.WhenInitialTermsOfUse -> {
                        loginEvent.value = AuthStep.Login
                    }

                    PolicyType.WhenPrimeTermsOfUse -> {
                        primeEvent.value = Unit
                    }

                    PolicyType.WhenPrimeFirstCallTermsOfUse -> {
                        // BillingFlow起動
                        primeFirstCallEvent.value = Unit
                    }

                    PolicyType.WhenUpdatedTermsOfUse -> {
                        // checkConsents launches its own coroutine, so its failures are caught
                        // there and never reach the catch below.
                        checkConsents()
                    }
                }
            } catch (e: Throwable) {
                // Crashlyticsに記録し、クラッシュは発生させない。
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }
}
