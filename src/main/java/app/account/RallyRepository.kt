package app.account

import android.content.Context
import app.data.source.RecordDataSource
import app.data.source2.ActiveRallyDao
import app.data.source2.CampaignRallyGoalDao
import app.data.source2.RallyProgressDao
import app.data.source2.CampaignRallyGoalRewardMileDao
import app.data.source2.CampaignRallyGoalDao2
import app.data.source2.CheckPointDao
import app.data.source2.RallyProgressDao2
import app.data.source2.LocalStepCountDao
import app.data.source2.RallyDao
import app.data.source2.RallyPointDao
import app.data.source2.StepCountDao
import app.model.AchieveScreen
import app.model.HomeScreen
import app.model.StepRallyType
import app.network.ApiServiceCaller
import app.schema.ActiveRallySchema
import app.schema.CampaignRallyGoalReward
import app.schema.CampaignRallyGoalRewardCouponSchema
import app.schema.CampaignRallyGoalRewardMileSchema
import app.schema.CampaignRallyGoalSchema
import app.schema.CampaignRallyResourceSchema
import app.schema.CheckPointNotificationSchema
import app.schema.CheckPointSchema
import app.schema.LocalStepCountSchema
import app.schema.RallyPointSchema
import app.schema.RallySchema
import app.walk.api.WalkErrorParser
import dto.Achievement
import dto.CampaignRallyCheckPointImpression
import dto.CampaignRallyList
import dto.CheckActiveRally
import dto.CheckPoint
import dto.LocalStepCount
import dto.Rally
import dto.RallyCategoryList
import dto.RallyDetail
import dto.RallyListPage
import dto.withCode
import errors.ErrorCodes
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyCheckPointImpressionRequest
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyImpressionRequest
import jp.sytatro.walk.template.core.infrastructure.request.SelectActiveRallyRequest
import jp.sytatro.walk.template.core.infrastructure.request.SelectCampaignRallyRequest
import jp.sytatro.walk.template.core.infrastructure.request.SheetRequest
import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import retrofit2.HttpException
import java.util.TimeZone

/**
 * Repository behind RecordDataSource that combines the remote API with local DAOs. Each network
 * method checks isNetworkAvailable and throws NetworkConnectException when offline. It then runs
 * the request and any DAO work on Dispatchers.IO and converts the response body with toEntity. A
 * failed or empty response becomes a thrown error. The methods that fetch a rally also rewrite the
 * cached rally, checkpoint and resource rows, so the observe methods, which only wrap DAO reads,
 * reflect the latest server state.
 */
class RallyRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
    private val activeRallyDao: ActiveRallyDao,
    private val rallyDao: RallyDao,
    private val checkPointDao: CheckPointDao,
    private val rallyPointDao: RallyPointDao,
    private val localStepCountDao: LocalStepCountDao,
    private val stepCountDao: StepCountDao,
    private val checkPointNotificationDao: RallyProgressDao2,
    private val campaignRallyResourceDao: CampaignRallyGoalDao2,
    private val campaignRallyGoalDao: CampaignRallyGoalDao,
    internal val campaignRallyGoalRewardMileDao: CampaignRallyGoalRewardMileDao,
    internal val campaignRallyGoalRewardCouponDao: RallyProgressDao
) : RecordDataSource {
    /**
     * Sends the checkpoint index and the screen's value for the given rally and returns the
     * converted body. No local data is written.
     */
    override suspend fun recordCampaignRallyCheckPointImpression(rallyId: Long, checkPointIndex: Long, screen: AchieveScreen): CampaignRallyCheckPointImpression {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute(CheckPointImpressionCoroutine(rallyId, checkPointIndex, CampaignRallyCheckPointImpressionRequest(screen.value)))
            if (response.isSuccessful) {
                response.body()?.toEntity(context)
            } else {
                null
            } ?: throw run {
                response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { it.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }
    }

    /**
     * Unlike most methods here, the connectivity check runs inside the IO context; either way it
     * throws before any request is sent.
     */
    override suspend fun getRallyListPage(categoryId: Long, page: Int): RallyListPage {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            // The offset grows by 40 per page: page 0 starts at 0 and page 3 at 120.
            val offset = 40 * page
            val list = client.execute(LoadWithLimitCoroutine(categoryId, offset)).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw it.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { error -> error.withCode(it.code()) }
                    ?: HttpException(it)
            }.map { it.toEntity(context) }
            // The last argument is true whenever this page returned any items, so only an empty
            // page reports false.
            RallyListPage(categoryId, list, page, list.isNotEmpty())
        }
    }

    /**
     * Writes only to the local DAO, with no connectivity check, so it also works offline.
     */
    override suspend fun saveAchievement(achievement: Achievement) {
        withContext(Dispatchers.IO) {
            checkPointNotificationDao.save(CheckPointNotificationSchema.of(achievement))
        }
    }

    override suspend fun observeAchievement(checkPoint: CheckPoint): FirstRallyItemFlow {
        return withContext(Dispatchers.IO) {
            // The DAO query is keyed by the checkpoint's rallyId and step, and the checkpoint
            // itself travels with the flow.
            FirstRallyItemFlow(checkPointNotificationDao.observeProgress(checkPoint.rallyId, checkPoint.step), checkPoint)
        }
    }

    override suspend fun selectStepRally(): Rally {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            // The request names the StepRally sheet type and the device's default time-zone id.
            val response = client.execute(SelectActiveRallyContinuation(SelectActiveRallyRequest(SheetRequest(StepRallyType.StepRally.value), TimeZone.getDefault().id)))
            val body = if (response.isSuccessful) {
                response.body()
            } else {
                null
            } ?: throw run {
                response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { it.withCode(response.code()) }
                    ?: HttpException(response)
            }
            // After a successful response the cache is rewritten before the rally is returned: the
            // rally row is inserted, the active rally is reset, and checkpoints and the campaign
            // resource are replaced.
            body.toEntity(context).also { rally ->
                rallyDao.insert(RallySchema.of(rally))
                // Clearing first keeps the new active row from sitting beside a previously active
                // rally. The row stores this rally's id and its stepProgress.
                activeRallyDao.clear()
                activeRallyDao.insert(ActiveRallySchema.of(rally.id, rally.stepProgress))
                // Checkpoints are deleted by rally id and reinserted by list position i. A rally
                // that now has fewer checkpoints therefore keeps no leftover rows, and none remain
                // for an empty list.
                checkPointDao.deleteById(rally.id)
                rally.checkpoints.forEachIndexed { i, it -> checkPointDao.insert(CheckPointSchema.of(rally, i)) }
                campaignRallyResourceDao.deleteById(rally.id)
                // The resource row deleted above is only reinserted when campaignResource is
                // non-null, so a rally without one ends up with nothing cached.
                rally.campaignResource?.let { CampaignRallyResourceSchema.of(it, rally.id).let { campaignRallyResourceDao.insert(it) } }
            }
        }
    }

    override suspend fun selectCampaignRally(rallyId: Long): Rally {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            client.execute(SelectCampaignRallyContinuation(rallyId, SelectCampaignRallyRequest(TimeZone.getDefault().id))).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw if (it.code() == ErrorCodes.WALK_ERROR.code()) {
                    it.errorBody()?.source()?.let(errorConverter::parseWalkError)?.let { error -> error.withCode(it.code()) }
                } else {
                    null
                } ?: HttpException(it)
            }.toEntity(context).also { rally ->
                rallyDao.insert(RallySchema.of(rally))
                activeRallyDao.clear()
                activeRallyDao.insert(ActiveRallySchema.of(rally.id, rally.stepProgress))
                checkPointDao.deleteById(rally.id)
                rally.checkpoints.forEachIndexed { i, it -> checkPointDao.insert(CheckPointSchema.of(rally, i)) }
                campaignRallyResourceDao.deleteById(rally.id)
                rally.campaignResource?.let { CampaignRallyResourceSchema.of(it, rally.id).let { campaignRallyResourceDao.insert(it) } }
            }
        }
    }

    override suspend fun recordCampaignRallyImpression(rallyId: Long, screen: HomeScreen) {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        withContext(Dispatchers.IO) {
            val response = client.execute(RallyImpressionCoroutine(rallyId, CampaignRallyImpressionRequest(screen.value)))
            // The response body is ignored; a success simply returns, and only a failure produces
            // an exception.
            if (!response.isSuccessful) {
                throw response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { it.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }
    }

    override suspend fun observeRally(rallyId: Long): RallyCheckPointFlow {
        return withContext(Dispatchers.IO) {
            // Makes no network call. It bundles DAO reads for this rally id with this repository
            // instance, which the flow receives as one of its arguments.
            RallyCheckPointFlow(
                rallyDao.observeById(rallyId),
                rallyPointDao.getByRallyId(rallyId),
                campaignRallyResourceDao.findById(rallyId),
                campaignRallyGoalDao.findByRallyId(rallyId),
                this@RallyRepository,
                checkPointDao.getByRallyId(rallyId)
            )
        }
    }

    override suspend fun getRally(): Rally {
        return withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            // The request takes no arguments. It uses the same WALK_ERROR-only error parsing and
            // the same cache rewrite as selectCampaignRally.
            client.execute(TimeZoneIdCoroutine()).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw if (it.code() == ErrorCodes.WALK_ERROR.code()) {
                    it.errorBody()?.source()?.let(errorConverter::parseWalkError)?.let { error -> error.withCode(it.code()) }
                } else {
                    null
                } ?: HttpException(it)
            }.toEntity(context).also { rally ->
                rallyDao.insert(RallySchema.of(rally))
                activeRallyDao.clear()
                activeRallyDao.insert(ActiveRallySchema.of(rally.id, rally.stepProgress))
                checkPointDao.deleteById(rally.id)
                rally.checkpoints.forEachIndexed { i, it -> checkPointDao.insert(CheckPointSchema.of(rally, i)) }
                campaignRallyResourceDao.deleteById(rally.id)
                rally.campaignResource?.let { CampaignRallyResourceSchema.of(it, rally.id).let { campaignRallyResourceDao.insert(it) } }
            }
        }
    }

    override suspend fun getCampaignRallies(): CampaignRallyList {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute(SuspendingSyncCoroutine())
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }?.map { it.toEntity(context) }?.let(::CampaignRallyList) ?: throw run {
                response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { it.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }
    }

    override suspend fun getRallyCategories(): RallyCategoryList {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val response = client.execute(RefreshCoroutine())
            if (response.isSuccessful) {
                response.body()
            } else {
                null
            }?.map { it.toEntity() }?.let(::RallyCategoryList) ?: throw run {
                response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { it.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }
    }

    /**
     * Uploads the same seven-day counts as updateActiveRally but writes nothing locally; the rally
     * is only returned.
     */
    override suspend fun checkActiveRally(): CheckActiveRally {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            // Today is read once, so all seven keys share one base date even if midnight passes
            // during the lookups.
            val today = LocalDate.now()
            // Step counts of the last seven days, keyed by date
            client.execute(UpdateActiveRallyCoroutine(UpdateActiveRallyRequest((-6..0).associate {
                today.plusDays(it.toLong()).let {
                    // The range -6..0 yields seven entries, from six days ago up to today, each
                    // formatted as yyyy/MM/dd. A day with no stored row sends 0, and only the
                    // first row per date is used.
                    it.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) to (stepCountDao.getByDate(it).firstOrNull()?.stepCount?.toLong() ?: 0L)
                }
            }, TimeZone.getDefault().id))).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw if (it.code() == ErrorCodes.WALK_ERROR.code()) {
                    // Only a WALK_ERROR status gets its error body parsed; anything else throws
                    // HttpException.
                    it.errorBody()?.source()?.let(errorConverter::parseWalkError)?.let { error -> error.withCode(it.code()) }
                } else {
                    null
                } ?: HttpException(it)
            }.toEntity(context)
        }
    }

    override suspend fun getRallyDetail(rallyId: Long): RallyDetail {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            // Any failing status has its error body parsed, with HttpException as the fallback.
            client.execute(LoadByIdCoroutine(rallyId)).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw it.errorBody()?.source()?.let(errorConverter::parseWalkError)
                    ?.let { error -> error.withCode(it.code()) }
                    ?: HttpException(it)
            }.toEntity(context)
        }
    }

    override suspend fun observeActiveRallies(): RallyItemMappingFlow {
        return withContext(Dispatchers.IO) {
            // Wraps the active-rally DAO stream, which the select and get methods rewrite.
            RallyItemMappingFlow(activeRallyDao.observeActiveRally())
        }
    }

    override suspend fun updateActiveRally(): Rally {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            val today = LocalDate.now()
            // Step counts of the last seven days, keyed by date
            client.execute(UpdateActiveRallyContinuation(UpdateActiveRallyRequest((-6..0).associate {
                today.plusDays(it.toLong()).let { it.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) to (stepCountDao.getByDate(it).firstOrNull()?.stepCount?.toLong() ?: 0L) }
            }, TimeZone.getDefault().id))).let {
                if (it.isSuccessful) {
                    it.body()
                } else {
                    null
                } ?: throw if (it.code() == ErrorCodes.WALK_ERROR.code()) {
                    it.errorBody()?.source()?.let(errorConverter::parseWalkError)?.let { error -> error.withCode(it.code()) }
                } else {
                    null
                } ?: HttpException(it)
            }.toEntity(context).also { rally ->
                rallyDao.insert(RallySchema.of(rally))
                // After a successful upload a local step count of 0 is stored. It is written after
                // the rally row and before the checkpoint rewrite.
                localStepCountDao.insertLocalStepCount(
                    LocalStepCountSchema.fromLocalStepCount(
                        LocalStepCount(0)
                    )
                )
                // Unlike the select methods, this path leaves the active-rally row untouched and
                // only rewrites the per-rally tables.
                checkPointDao.deleteById(rally.id)
                rally.checkpoints.forEachIndexed { i, it -> checkPointDao.insert(CheckPointSchema.of(rally, i)) }
                // The rally point row is always deleted, and reinserted only when the response
                // carries updatePoint.
                rallyPointDao.deleteById(rally.id)
                rally.updatePoint?.let { RallyPointSchema.of(it, rally.id).let { rallyPointDao.insert(it) } }
                campaignRallyResourceDao.deleteById(rally.id)
                rally.campaignResource?.let { CampaignRallyResourceSchema.of(it, rally.id).let { campaignRallyResourceDao.insert(it) } }
                // The goal row is deleted by rally id. The reward rows are deleted by the new
                // goal's id, and only when a goal is present.
                campaignRallyGoalDao.deleteById(rally.id)
                rally.campaignRallyGoal?.let { goal ->
                    campaignRallyGoalRewardMileDao.deleteById(goal.id)
                    campaignRallyGoalRewardCouponDao.deleteById(goal.id)
                    campaignRallyGoalDao.insert(CampaignRallyGoalSchema.of(goal, rally.id))
                    // CampaignRallyGoalReward.of chooses the schema type. A mile reward goes to
                    // the mile DAO and a coupon reward to the coupon DAO. Any other type throws
                    // IllegalStateException after the goal row and every earlier write have
                    // already been made, and the exception propagates out of updateActiveRally.
                    when (val reward = CampaignRallyGoalReward.of(goal)) {
                        is CampaignRallyGoalRewardMileSchema -> campaignRallyGoalRewardMileDao.insert(reward)
                        is CampaignRallyGoalRewardCouponSchema -> campaignRallyGoalRewardCouponDao.insert(reward)
                        else -> throw IllegalStateException("Invalid reward[$reward]")
                    }
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 8
    }
}
