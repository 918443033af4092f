/*
 * Drives a mission detail screen by loading one mission, letting the user toggle answer options,
 * validating and submitting answers, and running a video reward start, complete or cancel
 * sequence. A load state and a one-item mission list are kept in two MutableLiveData, which a
 * mediator combines into a Resource exposed, without repeats, as mergedLiveData. Each public
 * action launches in viewModelScope and wraps repository calls in runCatching, so failures become
 * an Error load state or are only logged. The profile is read by taking the first element of the
 * first value that observeMe emits.
 */
package jp.sytatro.walk.template.mission

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.model.ComparisonOperator
import app.livedata.SingleLiveEvent
import jp.sytatro.walk.template.core.domain.value.MissionDetailSource
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.LogReferrer
import model.LogScreen
import model.LogSection
import model.LogTargetType
import dto.MissionOption
import dto.OfferItem
import dto.Question
import dto.Reward
import dto.TrackingEventType
import dto.UserLog
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import app.data.source.BulkDataSource
import app.data.source.LaunchStateDataSource
import app.data.source.ProfileDataSource
import app.data.source.PurchaseDataSource
import app.data.source.TargetDataSource
import resources.R
import app.walk.LoadState
import app.walk.Resource

/**
 * The repositories are injected, while missionDetailSource is supplied per screen through the
 * assisted factory; its id keys the detail fetch, the impression and the video reward start.
 */
class MissionDetailViewModel @AssistedInject constructor(
    private val meRepository: PurchaseDataSource,
    private val missionRepository: TargetDataSource,
    private val launcherRepository: LaunchStateDataSource,
    private val loggingRepository: BulkDataSource,
    private val videoRewardRepository: ProfileDataSource,
    @Assisted private val missionDetailSource: MissionDetailSource,
) : ViewModel() {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(missionDetailSource: MissionDetailSource): MissionDetailViewModel
    }

    companion object {
        /**
         * Ignores modelClass and builds this ViewModel for every request, passing the given source
         * through the assisted factory.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            missionDetailSource: MissionDetailSource,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(missionDetailSource) as T
            }
        }
    }

    /**
     * Mirrors observeMe as LiveData, skipping null emissions.
     */
    private val missionLiveData = liveData {
        val missionFlow = meRepository.observeMe().filterNotNull()
        emitSource(missionFlow.asLiveData())
    }
    /**
     * Starts at Loading, so the first combined resource reports loading until an action sets
     * another state.
     */
    private val loadingState = MutableLiveData<LoadState>(LoadState.Loading)
    /**
     * Holds at most one item. selectMissionOption reads its first element, so on an empty list
     * first() throws and the failure is turned into an Error state.
     */
    private val missionListState = MutableLiveData<List<OfferItem>>(emptyList())

    private val mediator = MediatorLiveData<Resource<List<OfferItem>>>()

    init {
        // Seeds a non-null value, because the source callback below returns early while the
        // mediator value is null.
        mediator.value = Resource<List<OfferItem>>()
        // Rebuilds the resource from the load state and the mission list whenever either changes.
        listOf<LiveData<*>>(
            loadingState,
            missionListState,
        ).forEach { mediator.addSource(it) {
            // Both sources are read on every callback, not just the one that changed, so a change
            // to either yields a value built from both.
            val resource = mediator.value
            val loadState = loadingState.value
            val missionList = missionListState.value
            if (resource == null || loadState == null || missionList == null) {
                return@addSource
            }
            // For example, Success with [offer] gives success([offer]), while Error carries only
            // the throwable and drops the list.
            mediator.value = when (loadState) {
                is LoadState.Idle -> Resource<List<OfferItem>>().idle()
                is LoadState.Loading -> Resource<List<OfferItem>>().loading()
                is LoadState.Success -> Resource<List<OfferItem>>().success(missionList)
                is LoadState.Error -> Resource<List<OfferItem>>().error(loadState.throwable)
            }
        } }
    }

    /**
     * Equal consecutive resources are suppressed, so this relies on Resource equality to skip
     * repeats.
     */
    val mergedLiveData: LiveData<Resource<List<OfferItem>>> = mediator.distinctUntilChanged()

    /**
     * Set only when a submitted answer comes back as an OfferResult.
     */
    val detailState = MutableLiveData<OfferItem.OfferResult>()
    /**
     * Receives the bonus image URL from a mission impression.
     */
    val messageState = MutableLiveData<String>()
    /**
     * Receives the acquired image URL after a video reward completes.
     */
    val progressState = MutableLiveData<String>()
    /**
     * Receives validation messages from confirmSelection; these never change the load state.
     */
    val errorState = MutableLiveData<String>()
    /**
     * Delivers the profile's referral code once per request; the code may be null.
     */
    val completionEvent = SingleLiveEvent<String?>()
    /**
     * Holds the id returned when a video reward is started.
     */
    val rewardState = MutableLiveData<Long>()
    /**
     * Delivers the watched flag loaded after a video reward completes.
     */
    val rewardEvent = SingleLiveEvent<Boolean>()

    /**
     * Sets states directly on the main thread, moving to Idle, then to Success along with the
     * reward id, or to Error if the start call throws.
     */
    fun requestVideoReward() {
        viewModelScope.launch {
            runCatching {
                loadingState.value = LoadState.Idle
                videoRewardRepository
                    .startVideoReward(missionDetailSource.id)
                    .let {
                        loadingState.value = LoadState.Success
                        rewardState.value = it.id
                    }
            }.onFailure {
                loadingState.value = LoadState.Error(it)
            }
        }
    }

    /**
     * The watched flag is loaded only after completion succeeds; if completion throws, neither
     * progressState nor rewardEvent is set and the load state becomes Error.
     */
    fun completeVideoReward(choiceId: Long) {
        viewModelScope.launch {
            runCatching {
                videoRewardRepository
                    .completeVideoReward(choiceId)
                    .let { progressState.value = it.acquiredImageUrl }
                videoRewardRepository.loadMissionVideoRewardWatched().let { rewardEvent.value = it }
            }.onFailure {
                loadingState.value = LoadState.Error(it)
            }
        }
    }

    /**
     * A failed cancel is only logged and leaves the load state unchanged.
     */
    fun cancelVideoReward(choiceId: Long) {
        viewModelScope.launch {
            runCatching {
                videoRewardRepository.cancelVideoReward(choiceId)
            }.onFailure {
                Timber.e(it)
            }
        }
    }

    /**
     * Rewrites the selection on the stored mission. Nothing happens when the list is null, and a
     * first item that is not an Offer ends in an Error state.
     */
    fun selectMissionOption(missionOption: MissionOption) {
        viewModelScope.launch {
            runCatching {
                missionListState.value?.let { missionList ->
                    val mission = missionList.first()
                    if (mission !is OfferItem.Offer) {
                        throw IllegalStateException("Invalid type error.")
                    }
                    // Quiz is single choice and Enquete toggles one option. With option 2
                    // selected, choosing 3 leaves only 3 selected in a Quiz but both 2 and 3 in an
                    // Enquete. Since the when is an expression, a new Question subtype needs a
                    // branch here.
                    val question = when (val question = mission.task) {
                        is Question.Quiz -> {
                            val options = question.options
                                .map { it.copy(selected = it.id == missionOption.id) }
                            question.copy(options = options)
                        }
                        is Question.Enquete -> {
                            val options = question.options
                                .map {
                                    if (it.id == missionOption.id) {
                                        it.copy(selected = !it.selected)
                                    } else {
                                        it
                                    }
                                }
                            question.copy(options = options)
                        }
                    }
                    loadingState.postValue(LoadState.Idle)
                    // The list is posted before Success, so the last combined value carries the
                    // updated selection.
                    missionListState.postValue(listOf(mission.copy(task = question)))
                    loadingState.postValue(LoadState.Success)
                }
            }.onFailure {
                loadingState.postValue(LoadState.Error(it))
            }
        }
    }

    /**
     * Fetches the detail by source id and then waits for the first profile emission, because the
     * mission state depends on whether video rewards are available. A profile collection that is
     * empty makes first() throw, which ends in Error.
     */
    fun loadMission() {
        viewModelScope.launch {
            runCatching {
                loadingState.postValue(LoadState.Idle)
                missionRepository
                    .fetchMissionDetail(missionDetailSource.id)
                    .let { detail ->
                        val me = meRepository.observeMe().first().first()
                        val missionState = detail
                            .toMissionState(me.isVideoRewardAvailable)
                        missionListState.postValue(listOf(missionState))
                    }
                loadingState.postValue(LoadState.Success)
            }.onFailure {
                loadingState.postValue(LoadState.Error(it))
            }
        }
    }

    /**
     * Validation uses the passed mission rather than the stored list, and a failure posts a
     * message and returns before any network call.
     */
    fun confirmSelection(context: Context, mission: OfferItem.Offer) {
        viewModelScope.launch {
            when (val question = mission.task) {
                is Question.Quiz -> {
                    // A Quiz needs exactly one selected option.
                    val selectedCount = question.options.count { it.selected }
                    if (selectedCount != 1) {
                        errorState.postValue(
                            context.getString(R.string.select_at_least_one_option, 1)
                        )
                        return@launch
                    }
                }
                is Question.Enquete -> {
                    val selectedCount = question.options.count { it.selected }
                    // For example, with a selectionCount of 3, Equal needs exactly 3 selected,
                    // LessThanOrEqual accepts 1 to 3 (so zero fails), and GreaterThanOrEqual needs
                    // 3 or more.
                    val enough = when (question.selectionCountOperator) {
                        ComparisonOperator.Equal -> selectedCount == question.selectionCount
                        ComparisonOperator.LessThanOrEqual -> {
                            selectedCount in 1..question.selectionCount
                        }
                        ComparisonOperator.GreaterThanOrEqual -> {
                            selectedCount >= question.selectionCount
                        }
                    }
                    if (!enough) {
                        val message = when (question.selectionCountOperator) {
                            ComparisonOperator.Equal -> context.getString(
                                R.string.select_at_least_one_option,
                                question.selectionCount,
                            )
                            ComparisonOperator.LessThanOrEqual -> context.getString(
                                R.string.select_up_to_n_options,
                                question.selectionCount,
                            )
                            ComparisonOperator.GreaterThanOrEqual -> context.getString(
                                R.string.select_more_than_n_options,
                                question.selectionCount,
                            )
                        }
                        errorState.postValue(message)
                        return@launch
                    }
                }
            }
            runCatching {
                loadingState.postValue(LoadState.Idle)
                // Collects the selected ids in option order.
                val ids = mission.task.options.filter { it.selected }.map { it.id }
                missionRepository
                    .postMissionAnswers(mission.id, ids)
                    .let { detail ->
                        val me = meRepository.observeMe().first().first()
                        val missionState = detail.toMissionState(me.isVideoRewardAvailable)
                        missionListState.postValue(listOf(missionState))
                        // The list is always replaced, but detailState changes only when the
                        // response is already a result.
                        if (missionState is OfferItem.OfferResult)
                            detailState.postValue(missionState)
                    }
                loadingState.postValue(LoadState.Success)
            }.onFailure {
                loadingState.postValue(LoadState.Error(it))
            }
        }
    }

    /**
     * Persists the watched flag that completeVideoReward later reads back into rewardEvent.
     */
    fun saveMissionVideoRewardWatched() {
        viewModelScope.launch {
            videoRewardRepository.saveMissionVideoRewardWatched()
        }
    }

    fun requestReferralShare() {
        viewModelScope.launch {
            val meFlow = meRepository.observeMe()
            // Suspends until the profile flow emits, then takes the first element of that
            // emission.
            val me = meFlow.first().first()
            completionEvent.value = me.referralCode
        }
    }

    /**
     * Sends a click log only for coupon rewards, keyed by coupon id and mission id; other reward
     * types send nothing.
     */
    fun selectMission(missionState: OfferItem.OfferResult) {
        viewModelScope.launch {
            runCatching {
                val reward = missionState.reward
                if (reward is Reward.Coupon) {
                    val log = UserLog(
                        LogScreen.value,
                        LogSection.value,
                        TrackingEventType.Click,
                        reward.couponId,
                        LogTargetType.value,
                        missionState.id,
                        LogReferrer.value,
                        null,
                        ZonedDateTime.now(),
                    )
                    loggingRepository.postUserLogs(listOf(log))
                }
            }.onFailure { throwable ->
                Timber.e(throwable)
                // A failure is both logged locally and reported to Crashlytics; the screen state
                // is left alone.
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }

    /**
     * Records an impression for the source id; failures are only logged.
     */
    fun onMissionNavigated() {
        viewModelScope.launch {
            runCatching {
                // A message is posted only when the impression response carries a non-null value.
                missionRepository.recordMissionImpression(missionDetailSource.id).checkBonusImageUrl?.let { message ->
                    messageState.postValue(message)
                }
            }.onFailure {
                Timber.e(it)
            }
        }
    }
}
