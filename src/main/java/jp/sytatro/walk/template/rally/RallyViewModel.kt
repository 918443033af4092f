/*
 * Builds the rally screen's state and runs the loads that change it. Three LiveData chains feed
 * one MediatorLiveData: daily step counts paired with local counts, the user's Me rows, and rally
 * rows queried by the id held in stepTotals. Together with uiState, they are turned into a
 * Resource through buildItems. The load methods mark uiState Idle, call the rally repository in
 * viewModelScope, and post an ActiveRally to stepTotals, which restarts the rally query. The
 * video-reward methods call the profile data source and push results into plain LiveData and
 * single events. buildItems carries lastStepCount and lastRallyCount from one rebuild to the next.
 */
package jp.sytatro.walk.template.rally

import javax.inject.Inject

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import rally.model.RallyContent
import app.livedata.SingleLiveEvent
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dto.ActiveRally
import dto.Campaign
import dto.CampaignEntry
import dto.DailyStepCount
import dto.LocalStepCount
import dto.Me
import dto.NormalCheckpoint
import dto.Rally
import dto.RallyStepCount
import app.data.source.ChartDataSource
import app.data.source.ProfileDataSource
import app.data.source.PurchaseDataSource
import app.data.source.RecordDataSource
import timber.log.Timber
import app.walk.FitnessData
import app.walk.LoadState
import app.walk.Resource

/**
 * The four data sources are supplied by injection, and every coroutine below runs in
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
class RallyViewModel @Inject constructor(
    private val meRepository: PurchaseDataSource,
    private val stepCountRepository: ChartDataSource,
    private val rallyRepository: RecordDataSource,
    private val videoRewardRepository: ProfileDataSource,
) : ViewModel() {

    /**
     * Written only by buildItems, and only when a rally row exists. It starts at 0 and holds the
     * previous build's daily count.
     */
    private var lastStepCount = 0
    /**
     * Holds the steps-to-next-checkpoint value computed by the previous build, which is passed on
     * as lastStepToGoal.
     */
    private var lastRallyCount = 0

    /**
     * Null daily counts are dropped and equal consecutive values are suppressed, so the switchMap
     * below restarts only on a real change.
     */
    private val stepCountSource = liveData<DailyStepCount> {
        emitSource(
            stepCountRepository
                .observeLatestStepCount()
                .filterNotNull()
                .distinctUntilChanged()
                .asLiveData()
        )
    }

    /**
     * Each new daily count starts a fresh observation of local counts and pairs it with the first
     * local row. For example, daily 5000 with an empty local list gives RallyStepCount(5000,
     * LocalStepCount(0)).
     */
    private val dailyStepCountLiveData = stepCountSource.switchMap { dailyStepCount ->
        liveData<RallyStepCount> {
            emitSource(
                stepCountRepository
                    .observeLocalStepCounts()
                    .distinctUntilChanged()
                    .map {
                        RallyStepCount(
                            stepCount = dailyStepCount,
                            localStepCount = it.firstOrNull() ?: LocalStepCount(0)
                        )
                    }
                    .asLiveData()
            )
        }
    }

    /**
     * Holds the user's Me rows. buildItems and canRewardLiveData use only the first row, and an
     * empty list makes buildItems return no content.
     */
    private val meLiveData = liveData<List<Me>> {
        emitSource(meRepository.observeMe().distinctUntilChanged().asLiveData())
    }
    /**
     * Starts at ActiveRally(0, 0) so the rally query runs for id 0 before any rally is loaded.
     */
    private val stepTotals = MutableLiveData(ActiveRally(0, 0))

    /**
     * ActiveRally is compared by its fields, so posting an equal id and progress does not restart
     * observeRally.
     */
    private val stepTotalLiveData = stepTotals
        .distinctUntilChanged()
        .switchMap {
            // The query uses only the id. Because the whole ActiveRally is compared upstream, a
            // change in stepProgress alone still restarts observeRally with the same id.
            liveData<List<Rally>> {
                emitSource(
                    rallyRepository
                        .observeRally(it.id)
                        .distinctUntilChanged()
                        .asLiveData()
                )
            }
        }

    /**
     * Starts as Loading. Loading and Success both produce built items, Idle produces a loading
     * resource, and Error carries the throwable.
     */
    private val uiState = MutableLiveData<LoadState>(LoadState.Loading)

    // Rebuilds the screen resource whenever any of the sources changes
    val rallyState = run {
        // The trailing distinctUntilChanged drops a rebuilt Resource that equals the previous one.
        MediatorLiveData<Resource<List<RallyContent>>>().apply {
            // The view sees this empty Resource until every source below has emitted at least
            // once.
            value = Resource()

            listOf(
                uiState,
                dailyStepCountLiveData,
                meLiveData,
                stepTotalLiveData
            ).forEach { source ->
                addSource(source, {
                    val current = value ?: return@addSource
                    val loadState = uiState.value
                    val stepCount = dailyStepCountLiveData.value
                    val me = meLiveData.value
                    val stepTotal = stepTotalLiveData.value

                    // Any single source change recomputes from the current values of all four
                    // sources. If any of them is still null, no new value is set.
                    if (loadState != null && stepCount != null && me != null && stepTotal != null) {
                        val rs = Resource<List<RallyContent>>()
                        // The when branches on the load state only. The item data always comes
                        // from the same four snapshots.
                        value = when (loadState) {
                            is LoadState.Error -> rs.error(error = loadState.throwable)

                            is LoadState.Idle -> rs.loading()

                            is LoadState.Success -> {
                                rs.success(
                                    data = buildItems(
                                        stepCount = stepCount.stepCount,
                                        me = me,
                                        stepTotal = stepTotal,
                                        localStepCount = stepCount.localStepCount
                                    )
                                )
                            }

                            is LoadState.Loading ->
                                rs.success(
                                    data = buildItems(
                                        stepCount = stepCount.stepCount,
                                        me = me,
                                        stepTotal = stepTotal,
                                        localStepCount = stepCount.localStepCount
                                    )
                                )
                        }
                    }
                })
            }
        }.distinctUntilChanged()
    }

    /**
     * Written only by loadStepItems, and only for the campaign checkpoint and campaign goal
     * variants.
     */
    private val stepItemHolder = MutableLiveData<CampaignEntry.CheckPoint?>()
    /**
     * Receives the reached checkpoint for rallies without a campaign resource. Campaign rallies go
     * to stepItemPairs instead, so each load writes to only one of the two.
     */
    val currentStepItem = MutableLiveData<CampaignEntry.CheckPoint>()
    /**
     * Pairs the reached checkpoint with the snapshot's titleImage, which may be null.
     */
    val stepItemPairs = MutableLiveData<Pair<CampaignEntry.CheckPoint, String?>>()

    /**
     * Set from the id returned by startDailyVideoReward.
     */
    val videoRewardCount = MutableLiveData<Long>()
    /**
     * Set from acquiredImageUrl of the completed reward.
     */
    val rewardPoints = MutableLiveData<String>()
    /**
     * False when the Me list is empty. Otherwise it mirrors isBannerAdsAvailable of the first row.
     */
    val canRewardLiveData = meLiveData.map {
        it.firstOrNull()?.isBannerAdsAvailable ?: false
    }

    /**
     * Set by claimReward from loadHomeVideoRewardWatched.
     */
    val rewardEvent = SingleLiveEvent<Boolean>()

    /**
     * Set by loadRallyPoint to the id of the first Me row.
     */
    val rallyPointEvent = SingleLiveEvent<Int>()

    /**
     * Marks the state Idle, selects the step rally, and fetches it. A reached checkpoint hands off
     * to checkRallyFinished; otherwise the checkpoint items are loaded directly. Any exception is
     * logged and published as LoadState.Error.
     */
    fun reloadRally() {
        uiState.value = LoadState.Idle

        viewModelScope.launch {
            try {
                rallyRepository.selectStepRally()
                val rs = rallyRepository.getRally()

                if (rs.isCheckpointReached) {
                    checkRallyFinished()
                } else {
                    loadStepItems()
                }
                uiState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * An exception in any round ends the repetition and publishes LoadState.Error.
     */
    private fun checkRallyFinished() {
        viewModelScope.launch {
            try {
                rallyRepository.selectStepRally()

                val rs = rallyRepository.getRally()

                // While the fetched rally reports a reached checkpoint, this keeps selecting the
                // step rally and checking again, each time in a new coroutine. It only moves on to
                // loadStepItems once no checkpoint is reached.
                if (rs.isCheckpointReached) {
                    checkRallyFinished()
                } else {
                    loadStepItems()
                }
            } catch (e: Throwable) {
                Timber.e(e)
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Updates the active rally and, if its updatePoint has a non-null acquired value, publishes
     * the last reached checkpoint as a view item. stepTotals is posted whether or not a checkpoint
     * was found.
     */
    private fun loadStepItems() {
        viewModelScope.launch {
            try {
                val rallySnapshot = rallyRepository.updateActiveRally()
                val me = rallySnapshot.updatePoint
                if (me?.acquired != null) {
                    val stepItems = rallySnapshot.checkpoints
                    // Index of the last checkpoint already reached
                    var pointIndex = -1
                    // The loop keeps the last index whose step is at or below the progress. For
                    // checkpoints [1000, 3000, 5000] and progress 3200, indices 0 and 1 qualify,
                    // so pointIndex ends at 1. With progress 500, it stays -1 and nothing is
                    // published.
                    for (i in stepItems.indices) {
                        if (stepItems[i].step <= rallySnapshot.stepProgress) {
                            pointIndex = i
                        }
                    }

                    val checkPoint = if (pointIndex >= 0) {
                        stepItems[pointIndex]
                    } else {
                        null
                    }

                    // checkPoint is null exactly when pointIndex is -1, so this test passes only
                    // for a reached checkpoint.
                    if (pointIndex >= 0 && checkPoint != null) {
                        // Takes the first Me row of the first emission. An empty list makes
                        // List.first() throw, and the catch below turns that into an Error state.
                        val auth =
                            meRepository.observeMe().first().first()
                        // Reaching the last index selects a goal variant, and a campaign resource
                        // selects the campaign variant. With three checkpoints and pointIndex 2, a
                        // goal is built; with pointIndex 1, a checkpoint is built.
                        val checkPointItem = if (pointIndex == stepItems.size - 1) {
                            if (rallySnapshot.hasCampaignResource) {
                                CampaignEntry.CheckPoint.CampaignGoal(
                                    position = pointIndex,
                                    checkpoint = checkPoint,
                                    updatePoint = me,
                                    me = auth,
                                    campaignId = rallySnapshot.campaignResource?.id,
                                    sheetName = rallySnapshot.name,
                                    campaignRallyGoal = rallySnapshot.campaignRallyGoal
                                )
                            } else {
                                CampaignEntry.CheckPoint.NormalGoal(
                                    position = pointIndex,
                                    checkpoint = checkPoint,
                                    updatePoint = me,
                                    me = auth,
                                    sheetName = rallySnapshot.name
                                )
                            }
                        } else {
                            if (rallySnapshot.hasCampaignResource) {
                                CampaignEntry.CheckPoint.CampaignCheckPoint(
                                    position = pointIndex,
                                    checkpoint = checkPoint,
                                    updatePoint = me,
                                    me = auth,
                                    campaignId = rallySnapshot.campaignResource?.id
                                )
                            } else {
                                CampaignEntry.CheckPoint.NormalCheckPoint(
                                    position = pointIndex,
                                    checkpoint = checkPoint,
                                    updatePoint = me,
                                    me = auth
                                )
                            }
                        }

                        // Only the two campaign variants are kept in stepItemHolder.
                        if (checkPointItem is CampaignEntry.CheckPoint.CampaignCheckPoint ||
                            checkPointItem is CampaignEntry.CheckPoint.CampaignGoal
                        ) {
                            stepItemHolder.postValue(checkPointItem)
                        }

                        // postValue hands the item to observers on the main thread, after this
                        // coroutine step.
                        if (rallySnapshot.hasCampaignResource) {
                            stepItemPairs.postValue(
                                checkPointItem to rallySnapshot.titleImage
                            )
                        } else {
                            currentStepItem.postValue(checkPointItem)
                        }
                    }
                }
                // Posting a changed id or progress restarts the rally query through
                // stepTotalLiveData.
                stepTotals.postValue(
                    ActiveRally(
                        id = rallySnapshot.id,
                        stepProgress = rallySnapshot.stepProgress
                    )
                )
            } catch (e: Throwable) {
                Timber.e(e)
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Does nothing if a load is already marked Idle. loadStepItems only launches a coroutine, so
     * Success is set here before that coroutine's work runs.
     */
    private fun updateStepsIfIdle() {
        if (uiState.value == LoadState.Idle)
            return

        uiState.value = LoadState.Idle

        loadStepItems()

        uiState.value = LoadState.Success
    }

    /**
     * Follows the same path as reloadRally but does not call selectStepRally before fetching the
     * rally.
     */
    private fun loadRallyStatus() {
        uiState.value = LoadState.Idle

        viewModelScope.launch {
            try {
                val rs = rallyRepository.getRally()

                if (rs.isCheckpointReached) {
                    checkRallyFinished()
                } else {
                    loadStepItems()
                }
                uiState.value = LoadState.Success
            } catch (e: Throwable) {
                Timber.e(e)
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Returns an empty list when there is no Me row. Otherwise it returns exactly one
     * RallyContent, built from the first Me row and the first rally row if one exists.
     */
    private fun buildItems(
        stepCount: DailyStepCount,
        me: List<Me>,
        stepTotal: List<Rally>,
        localStepCount: LocalStepCount,
    ): List<RallyContent> {
        if (me.isEmpty())
            return emptyList()

        val data = mutableListOf<RallyContent>()

        val firstMe = me.first()

        // Only the first rally row is used, and its checkpoints become the grid entries.
        val contentDTO = if (stepTotal.isNotEmpty()) {
            val firstAct = stepTotal.first()

            // lastStepCount and lastStepToGoal are read before the two fields are overwritten
            // below, so they carry the previous build's values. For example, on the first build
            // both are 0; if that build saw a count of 3000, the next build gets lastStepCount =
            // 3000.
            val fitnessData = FitnessData.RallyFitnessData(
                stepCount = stepCount,
                rally = firstAct,
                me = firstMe,
                lastStepCount = lastStepCount,
                stepToGoal = firstAct.getStepsToNextCheckpoint(localStepCount.count),
                lastStepToGoal = lastRallyCount
            )

            // These two writes change what the next build reports as the previous values.
            lastStepCount = stepCount.count
            lastRallyCount = firstAct.getStepsToNextCheckpoint(localStepCount.count)

            val entries = mutableListOf<CampaignEntry>()
            // Index 0 adds two entries: a Start marker at position -1 and checkpoint 0. The last
            // index becomes a goal, and every other index becomes a checkpoint. Three checkpoints
            // give Start, CP0, CP1 and Goal2, which is four entries. With a single checkpoint,
            // index 0 matches first, so no goal entry is added.
            firstAct.checkpoints.forEachIndexed { index, rallyDTO ->
                when (index) {
                    0 -> {
                        entries.add(
                            if (firstAct.hasCampaignResource) {
                                Campaign(
                                    position = -1,
                                    backgroundColor = firstAct.startBackgroundColor,
                                    name = "Start",
                                    campaignResource = firstAct.campaignResource!!
                                )
                            } else {
                                NormalCheckpoint(
                                    position = -1,
                                    backgroundColor = firstAct.startBackgroundColor,
                                    name = "Start"
                                )
                            }
                        )
                        entries.add(
                            if (firstAct.hasCampaignResource) {
                                CampaignEntry.CheckPoint.CampaignCheckPoint(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe,
                                    campaignId = firstAct.campaignResource?.id
                                )
                            } else {
                                CampaignEntry.CheckPoint.NormalCheckPoint(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe
                                )
                            }
                        )
                    }

                    firstAct.checkpoints.lastIndex -> {
                        entries.add(
                            if (firstAct.hasCampaignResource) {
                                CampaignEntry.CheckPoint.CampaignGoal(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe,
                                    campaignId = firstAct.campaignResource?.id,
                                    sheetName = firstAct.name,
                                    campaignRallyGoal = firstAct.campaignRallyGoal
                                )
                            } else {
                                CampaignEntry.CheckPoint.NormalGoal(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe,
                                    sheetName = firstAct.name
                                )
                            }
                        )
                    }

                    else -> {
                        entries.add(
                            if (firstAct.hasCampaignResource) {
                                CampaignEntry.CheckPoint.CampaignCheckPoint(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe,
                                    campaignId = firstAct.campaignResource?.id
                                )
                            } else {
                                CampaignEntry.CheckPoint.NormalCheckPoint(
                                    position = index,
                                    checkpoint = rallyDTO,
                                    updatePoint = firstAct.updatePoint,
                                    me = firstMe
                                )
                            }
                        )
                    }
                }
            }

            // The content type follows the same campaign flag used for the grid entries.
            val item = if (firstAct.hasCampaignResource) {
                RallyContent.CampaignContent(
                    fitnessData = fitnessData,
                    rally = firstAct,
                    checkPointGridData = entries,
                    localStepCount = localStepCount,
                    me = firstMe
                )
            } else {
                RallyContent.NormalContent(
                    fitnessData = fitnessData,
                    rally = firstAct,
                    checkPointGridData = entries,
                    localStepCount = localStepCount,
                    me = firstMe
                )
            }
            item
        } else {
            // With no rally row, all step-to-goal fields are 0, and lastStepCount and
            // lastRallyCount are left unchanged.
            val fitnessData = FitnessData.RallyFitnessData(
                stepCount = stepCount,
                rally = null,
                me = me.first(),
                lastStepCount = 0,
                stepToGoal = 0,
                lastStepToGoal = 0
            )

            RallyContent.NormalContent(
                fitnessData = fitnessData,
                rally = null,
                checkPointGridData = emptyList(),
                localStepCount = localStepCount,
                me = firstMe
            )
        }

        data.add(contentDTO)

        return data
    }

    /**
     * Skipped while a load is Idle. Otherwise, publishes the latest active rally, or falls back
     * to a full status load when nothing is recorded.
     */
    fun loadStepCounts() {
        val currentState = uiState.value

        if (currentState is LoadState.Idle)
            return

        uiState.value = LoadState.Idle

        viewModelScope.launch {
            try {
                // An empty active rally list becomes ActiveRally(0, 0), the same as the initial
                // stepTotals value.
                val rallySnapshot =
                    rallyRepository.observeActiveRallies().map {
                        it.firstOrNull() ?: ActiveRally(0, 0)
                    }

                val last = rallySnapshot.first()

                // Adds the daily and local counts and treats a missing value as 0. For example,
                // 4000 daily and 250 local give 4250.
                val stepCount =
                    (dailyStepCountLiveData.value?.stepCount?.count
                        ?: 0) + (dailyStepCountLiveData.value?.localStepCount?.count ?: 0)

                // The fallback runs only when there is neither a recorded rally id nor any counted
                // step. loadRallyStatus marks the state Idle again itself.
                if (last.id == 0L && stepCount == 0) {
                    loadRallyStatus()
                } else {
                    // Posting the recorded rally restarts the rally query only if it differs from
                    // the current stepTotals value.
                    stepTotals.postValue(last)
                    uiState.value = LoadState.Success
                }

            } catch (e: Throwable) {
                Timber.e(e)
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Reads the first Me emission once and publishes the first row's id.
     */
    fun loadRallyPoint() {
        viewModelScope.launch {
            val me = meRepository.observeMe().first()

            rallyPointEvent.value = me.first().id
        }
    }

    /**
     * Holds Idle only while startDailyVideoReward runs. Failures become LoadState.Error without
     * being logged.
     */
    fun loadVideoReward() {
        viewModelScope.launch {
            try {
                uiState.value = LoadState.Idle

                val rs = videoRewardRepository.startDailyVideoReward()

                uiState.value = LoadState.Success

                videoRewardCount.value = rs.id
            } catch (e: Throwable) {
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * The points are published before loadHomeVideoRewardWatched runs. If
     * loadHomeVideoRewardWatched fails, rewardPoints keeps the new value and no event fires.
     */
    fun claimReward(id: Long) {
        viewModelScope.launch {
            try {
                val rs = videoRewardRepository.completeDailyVideoReward(id)

                // The URL is published before the watched flag is loaded.
                rewardPoints.value = rs.acquiredImageUrl

                val homeVideoRewardWatched = videoRewardRepository.loadHomeVideoRewardWatched()

                rewardEvent.value = homeVideoRewardWatched
            } catch (e: Throwable) {
                uiState.value = LoadState.Error(e)
            }
        }
    }

    /**
     * Public entry point for the status load, which does not select the step rally first.
     */
    fun refreshRallyStatus() {
        loadRallyStatus()
    }

    /**
     * Public entry point that refreshes checkpoint items unless a load is already Idle.
     */
    fun updateStepsOnResume() {
        updateStepsIfIdle()
    }

    /**
     * Stores the watched flag in its own coroutine, with nothing returned to the view.
     */
    fun saveHomeVideoRewardWatched() {
        viewModelScope.launch {
            videoRewardRepository.saveHomeVideoRewardWatched()
        }
    }

    /**
     * Adds one to the current progress, for example ActiveRally(7, 120) becomes ActiveRally(7,
     * 121). The changed object restarts the rally query through stepTotalLiveData. Nothing happens
     * while stepTotals has no value.
     */
    fun incrementStepCount() {
        stepTotals.value?.let { st ->
            stepTotals.postValue(st.copy(stepProgress = st.stepProgress + 1))
        }
    }

    /**
     * Failures are only logged, and uiState is left as it is.
     */
    fun cancelDailyVideoReward(id: Long) {
        viewModelScope.launch {
            try {
                videoRewardRepository.cancelDailyVideoReward(id)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    companion object
}
