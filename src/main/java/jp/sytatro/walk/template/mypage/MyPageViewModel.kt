/*
 * Builds the my-page list by combining a user stream and a weekly-average step stream into one
 * list of a fitness card, an optional banner, an account status and three settings sections,
 * exposed as items. Each change in the latest step count restarts the weekly-average observation
 * through switchMap, while the user stream is observed on its own. The mediator rebuilds the list
 * whenever either source emits, but only once both hold a value. listSettings also keeps
 * lastStepCount, so each fitness card carries the previous summary next to the new one. initialize
 * is separate from the list: it checks and resets the history download phase, then posts
 * refreshEvent.
 */
package jp.sytatro.walk.template.mypage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.data.source.ChartDataSource
import app.data.source.PurchaseDataSource
import app.model.Phase
import app.model.UserStatus
import app.settings.AccountStatus.GuestAccountStatus
import app.settings.AccountStatus.MemberAccountStatus.PremiumAccountStatus
import app.settings.AccountStatus.MemberAccountStatus.RegisteringAccountStatus
import app.settings.SettingItem
import app.settings.SettingsSectionBase.AccountSection
import app.settings.SettingsSectionBase.OtherSection
import app.settings.SettingsSectionBase.ServiceSection
import app.walk.BannerAd
import app.walk.BannerAdData
import app.walk.FitnessData
import dto.AppConfig
import dto.Me
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class MyPageViewModel @Inject constructor(
    private val appConfig: AppConfig,
    private val meRepository: PurchaseDataSource,
    private val stepCountRepository: ChartDataSource
) : ViewModel() {
    /**
     * Its value is never read; it only triggers the switchMap below. The liveData block starts
     * collecting when summaryData gains an active observer through the mediator and items.
     */
    private val stepCountData = liveData {
        emitSource(stepCountRepository.observeLatestStepCount().distinctUntilChanged()
            .asLiveData())
    }
    /**
     * Holds the summary from the previous listSettings call and starts at 0. With summaries 5000
     * then 6000, the second card gets 6000 as current and 5000 as previous.
     */
    private var lastStepCount = 0
    /**
     * switchMap drops the previous inner source on every stepCountData emission, so only the
     * newest weekly-average stream feeds summaryData.
     */
    private val summaryData = stepCountData.switchMap {
        liveData {
            emitSource(stepCountRepository.observeWeeklyAverageStepCount().distinctUntilChanged().asLiveData())
        }
    }
    private val meData = liveData {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }

    /**
     * Seeded with an empty list because the observer below returns early while mediator.value is
     * null.
     */
    private val mediator = MediatorLiveData<List<Any>>().apply {
        value = listOf()
    }

    /**
     * Emits only when the new list is not equal to the last one, so it depends on the equals of
     * the item classes.
     */
    val items = mediator.distinctUntilChanged()

    /**
     * Set only by initialize. postValue hands the value to the main thread, and posts made before
     * delivery collapse into one.
     */
    val refreshEvent = MutableLiveData<Unit>()

    init {
        // mediator を combine
        for (source in listOf<LiveData<*>>(summaryData, meData)) {
            // Both sources share this observer, which reads the current values of both rather than
            // the emitted one. So whichever fires, the list is built from the latest user and
            // summary, and nothing happens until both are non-null.
            mediator.addSource(source, Observer<Any?> {
                val items = mediator.value
                val summary = summaryData.value
                val me = meData.value
                if (items == null || summary == null || me == null) {
                    return@Observer
                }
                // 画面リスト用の設定項目リストを生成する
                mediator.value = listSettings(me, summary)
            })
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun initialize() {
        viewModelScope.launch {
            // When loadHistoryDownloadPhase reports Phase.Start, nothing is loaded and no refresh
            // event is sent.
            if (stepCountRepository.loadHistoryDownloadPhase() == Phase.Start) {
                return@launch
            }
            stepCountRepository.saveHistoryDownloadPhase(Phase.Init)
            // Sent only after saveHistoryDownloadPhase has returned.
            refreshEvent.postValue(Unit)
        }
    }

    private fun listSettings(
        me: List<Me>,
        summary: Int
    ): List<Any> {
        // An empty user list clears the screen list and leaves lastStepCount unchanged.
        if (me.isEmpty()) {
            return listOf()
        }
        val result = mutableListOf<Any>()
        // Only the first user is used. The fitness card below takes the current summary and
        // lastStepCount, and only then is lastStepCount set to summary.
        val user = me.first()
        // フィットネスカード
        result += FitnessData.MyPageFitnessData(summary, lastStepCount, user)
            .also { lastStepCount = summary }
        // バナー広告（マイページ用）
        if (user.isBannerAdsAvailable) {
            result += BannerAdData(BannerAd.MyPage)
        }
        // アカウントステータス
        result += when {
            // Premium takes precedence over registrationStatus. The inner when is an expression,
            // so it must cover every UserStatus case.
            user.isPremium -> PremiumAccountStatus(user)
            else -> when (user.registrationStatus) {
                // 正規登録
                UserStatus.Registering, UserStatus.Registered -> RegisteringAccountStatus(user)
                // ゲストユーザー
                UserStatus.Guest -> GuestAccountStatus(user)
            }
        }
        // サービスセクション
        result += ServiceSection(mutableListOf<SettingItem>().also {
            // Added only within 24 hours of the account's creation; when present it leads the section.
            if (!SettingItem.FriendReferralCodeRegistration.isMoreThan24HoursSince(user.createdAt)) {
                it += SettingItem.FriendReferralCodeRegistration(user)
            }
            it += SettingItem.SpecialDeals(user)
            it += SettingItem.Point(user)
            it += SettingItem.FriendReferral(user)
            it += SettingItem.Prime(user)
            it += SettingItem.FirstCall(user, 0)
            it += SettingItem.BenefitCodeRegistration(user)
        })
        // アカウントセクション
        result += AccountSection(mutableListOf<SettingItem>().also {
            it += SettingItem.AccountSetting(user)
            it += SettingItem.ZalleTixStatus(user)
            it += SettingItem.Logout(user)
        })
        // その他セクション
        result += OtherSection(mutableListOf<SettingItem>().also {
            it += SettingItem.Notice(user)
            it += SettingItem.FAQ(user)
            it += SettingItem.Inquiry(user)
            it += SettingItem.TermsOfService(user)
            it += SettingItem.SpecifiedCommercial(user)
            it += SettingItem.DataTransfer(user)
            // The version text comes from appConfig, not from the user.
            it += SettingItem.AppVersion(user, appVersion = appConfig.versionName)
            it += SettingItem.Unsubscribe(user)
        })
        return result
    }
}
