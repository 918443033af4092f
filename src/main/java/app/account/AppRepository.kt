/*
 * Serves account, app-info, in-app-message and purchase operations by combining network calls
 * through client, local stores reached through meDao, unreadCountDao and loginDateDao, and flags
 * kept in one shared preference store. Most network methods check connectivity and throw
 * NetworkConnectException first, then run on Dispatchers.IO. They convert a successful body with
 * toEntity. On failure they throw a parsed walk error tagged with the HTTP code, or an
 * HttpException when the error body gives none. fetchApplicationInfo is the main sync point: it
 * merges two responses into a Me, writes it and the mission unread count locally, stores event
 * flags and pushes analytics tags. Each save/load pair shares one key, and a load returns its
 * Nothing default when the key is absent.
 */
package app.account

import android.content.Context
import androidx.core.content.edit
import app.data.source.PurchaseDataSource
import app.data.source2.CouponDao
import app.data.source2.LoginDateDao
import app.data.source2.StatusSource
import app.model.GenderKey
import app.model.MissionType
import app.model.UpdateStatus
import app.model.VisitFrequency
import app.model.WalkRoute
import app.network.ApiServiceCaller
import app.preference.PreferenceStores
import app.schema.LoginDateSchema
import app.schema.MeSchema
import app.schema.UnreadCountSchema
import app.walk.api.WalkErrorParser
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import dto.ActionState
import dto.AppConfig
import dto.ApplicationInfo
import dto.CpeAppsFlyerStatus
import dto.Me
import dto.ParticipationState
import dto.ProgressState
import dto.UserInfo
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.BenefitCodeRegistrationRequest
import jp.sytatro.walk.template.core.infrastructure.request.PrimeRequest
import jp.sytatro.walk.template.core.infrastructure.request.UpdateAccountRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.YearMonth
import retrofit2.HttpException

/**
 * appConfig, client and errorConverter are internal rather than private, so other code in the
 * module can reach them; context and the three DAOs stay private to this class.
 */
class AppRepository(
    private val context: Context,
    internal val appConfig: AppConfig,
    internal val client: ApiServiceCaller,
    internal val errorConverter: WalkErrorParser,
    private val meDao: StatusSource,
    private val unreadCountDao: CouponDao,
    private val loginDateDao: LoginDateDao,
) : PurchaseDataSource {

    /**
     * Preference keys are paired across methods: saveAppUpdateState/loadAppUpdateState share
     * "APP_UPDATE_STATE", saveInAppMessageState/loadInAppMessageState share
     * "IN_APP_MESSAGE_STATE", saveLocalAuthState/loadLocalAuthState share "LOCAL_AUTH_STATE", and
     * saveRecommendedUpdateChecked/getRecommendedUpdateChecked share
     * "CHECKED_RECOMMEND_UPDATE_VERSION".
     */
    private val preference = PreferenceStores.defaultPreferences(context)

    /**
     * Writes both flags in one edit block, which the default edit (commit = false) applies
     * asynchronously; called from fetchApplicationInfo after app info parses successfully.
     */
    private fun saveEventFlags(status: CpeAppsFlyerStatus) {
        preference.edit {
            putBoolean("SHOULD_LOG_FIRST_EVENT", status.shouldLogFirstEvent)
            putBoolean("SHOULD_LOG_SEVENTH_EVENT", status.shouldLogSeventhEvent)
        }
    }

    /**
     * The external user id and tags are sent only from here. gender is left out when Unknown, and
     * date_of_birth only when a birthday exists. Any exception is recorded to Crashlytics and
     * swallowed, so an analytics failure never fails fetchApplicationInfo.
     */
    private fun updateUserAnalytics(me: Me) {
        try {
            OneSignal.setExternalUserId(me.id.toString())
            val props = JSONObject().apply {
                put("user_type", me.registrationStatus.value)
                put("premium", me.isPremium)
                if (me.gender != GenderKey.Unknown) {
                    put("gender", me.gender.value)
                }
                me.birthday?.let { birthday ->
                    val birthdayZonedDateTime = ZonedDateTime.of(birthday, LocalTime.of(0, 0), ZoneId.systemDefault())
                    val dateOfBirth = birthdayZonedDateTime.toEpochSecond()
                    put("date_of_birth", dateOfBirth)
                }
            }
            OneSignal.sendTags(props)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Compares the stored acknowledged version with the current versionName, so an acknowledgement
     * stops counting as soon as the app version changes.
     */
    suspend fun getRecommendedUpdateChecked(): Boolean = withContext(Dispatchers.IO) {
        preference.getString("CHECKED_RECOMMEND_UPDATE_VERSION", null) == appConfig.versionName
    }

    /**
     * Connectivity is checked on the caller's dispatcher before switching; the
     * ExecuteRequestLambda object itself is the withContext block, given this repository and id.
     */
    override suspend fun acceptPolicyConsent(id: Long) {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")
        withContext(
            Dispatchers.IO,
            ExecuteRequestLambda(
                repo = this@AppRepository,
                id = id,
            ),
        )
    }

    override suspend fun loadInAppMessageState(): ActionState = withContext(Dispatchers.IO) {
        // An absent key reads back as Nothing.value, so fromValue receives a known value; a stored
        // string is passed through unchanged.
        val value = preference.getString("IN_APP_MESSAGE_STATE", ActionState.Nothing.value)
        ActionState.fromValue(value)
    }

    /**
     * Sends the edited profile, then rebuilds the local record from the cached one, taking only
     * birthday, height, weight and gender from the server's reply.
     */
    override suspend fun updateUserInfo(userInfo: UserInfo) {
        withContext(Dispatchers.IO) {

            if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")

            val request = UpdateAccountRequest.fromUserInfo(userInfo)
            val response = client.execute(UpdateAccountLambda(request))
            if (response.isSuccessful) {
                // The outer first() waits for one emission of the status flow; the inner first()
                // takes its first cached record, and throws if that emission is empty.
                val me = meDao.getStatusFlow().first().first()
                val body = response.body()
                if (body != null) {
                    val apiUser = body.toEntity()
                    // Positional arguments: all 16 must follow MeSchema's constructor order; only
                    // the 2nd to 5th come from the server.
                    val localUser = MeSchema(
                        me.userId, apiUser.birthday, apiUser.height, apiUser.weight, apiUser.gender, me.totalPoints, me.createdAt, me.registrationStatus, me.tId,
                        me.isNetTMember, me.isPremium, me.referralCode, me.isVideoRewardAvailable, me.isHomeVideoViewed, me.homeVideoGroup, me.isBannerAdsAvailable,
                    )
                    // A successful response with a null body skips this and falls to the error
                    // path, where the absent error body leads to HttpException.
                    meDao.remove(localUser)
                    return@withContext
                }
            }

            // A parseable error body becomes the walk error carrying the HTTP status; anything
            // else ends in HttpException wrapping the raw response.
            val errorBody = response.errorBody()?.source()
            if (errorBody != null) {
                val walkError = errorConverter.parseWalkError(errorBody)
                if (walkError != null) {
                    throw walkError.withCode(response.code())
                }
            }

            throw HttpException(response)

        }
    }

    override suspend fun saveAppUpdateState(state: ParticipationState) {
        withContext(Dispatchers.IO) {
            preference.edit {
                putString("APP_UPDATE_STATE", state.label)
            }
        }
    }

    /**
     * An absent key reads as Nothing.label before fromLabel maps it.
     */
    override suspend fun loadLocalAuthState(): ProgressState = withContext(Dispatchers.IO) {
        val value = preference.getString("LOCAL_AUTH_STATE", ProgressState.Nothing.label)
        ProgressState.fromLabel(value)
    }

    /**
     * Counts logins stored for the whole previous calendar month, records the current login, and
     * sends that month's frequency bucket as a tag only when the month had logins.
     */
    override suspend fun recordLoginAndSendLoginCountTag() {
        try {
            val now = ZonedDateTime.now()
            val lastMonth = now.minusMonths(1L)

            // withDayOfMonth(1) plus LocalTime.MIN gives 00:00 on the first day of the month
            // before now; for any time in March this is 1 February 00:00.
            val startOfLastMonth = lastMonth.withDayOfMonth(1).with(LocalTime.MIN)
            // Last day of the previous month
            val endOfLastMonth = lastMonth.withDayOfMonth(YearMonth.from(lastMonth).atEndOfMonth().dayOfMonth).with(LocalTime.MAX)

            withContext(Dispatchers.IO) {
                // The query runs before the insert, so the login being recorded now is never
                // counted in last month's figure.
                val loginsLastMonth = loginDateDao.findBetween(startOfLastMonth, endOfLastMonth)
                loginDateDao.insert(LoginDateSchema(now))
                if (loginsLastMonth.isNotEmpty()) {
                    OneSignal.sendTag("login_count_last_month", VisitFrequency.fromCount(loginsLastMonth.size).value)
                    // Pruning runs only after a tag was sent, so when last month had no logins no
                    // rows are deleted.
                    loginDateDao.deleteBefore(endOfLastMonth)
                }
            }
        } catch (e: Exception) {
            // Any failure from the DAOs or the tag send is recorded and swallowed, so a login is
            // never reported as an error to the caller.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override suspend fun observeMe(): Flow<List<Me>> = withContext(Dispatchers.IO) {
        IdListFlow(meDao.getStatusFlow())
    }

    /**
     * run only groups the connectivity check with the call; the check happens on the caller's
     * dispatcher before the switch to IO.
     */
    override suspend fun fetchUserConsents() = run {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")
        withContext(Dispatchers.IO, UserConsentsSuspend(this@AppRepository))
    }

    /**
     * Both requests are sent in sequence before either result is checked, so the profile request
     * goes out even when the app-info request failed.
     */
    override suspend fun fetchApplicationInfo(issueBonus: Boolean): ApplicationInfo = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")

        val widgetFlowsResult = client.execute(AndroidFetchAction(this@AppRepository, issueBonus))
        val meResult = client.execute(SuspendCallAction())

        if (widgetFlowsResult.isSuccessful) {
            val body = widgetFlowsResult.body()
            if (body != null) {
                var appInfo = body.toEntity(context)
                // A recommended update already acknowledged for this version is reported as Ok
                if (appInfo.clientVersionStatus == UpdateStatus.Recommended && getRecommendedUpdateChecked()) {
                    appInfo = appInfo.copy(clientVersionStatus = UpdateStatus.Ok)
                }

                // The mission count from app info is stored as the unread count for
                // MissionType.Mission, the same DAO observeUnreadCounts reads from.
                val unreadCount = UnreadCountSchema(MissionType.Mission, appInfo.availableMissionCount)
                unreadCountDao.insert(unreadCount)

                // Flags are stored before the profile response is checked, so they persist even
                // when this call then ends in an error.
                saveEventFlags(appInfo.cpeAppsFlyerStatus)

                if (meResult.isSuccessful) {
                    val meBody = meResult.body()
                    if (meBody != null) {
                        val meDto = meBody.toEntity()
                        // birthday, height, weight and gender come from the profile response;
                        // every other field comes from appInfo.me.
                        val me = Me(
                            appInfo.me.id, meDto.birthday, meDto.height, meDto.weight, meDto.gender, appInfo.me.totalPoints, appInfo.me.createdAt,
                            appInfo.me.registrationStatus, appInfo.me.tId, appInfo.me.isNetTMember, appInfo.me.isPremium, appInfo.me.referralCode,
                            appInfo.me.isVideoRewardAvailable, appInfo.me.isHomeVideoViewed, appInfo.me.homeVideoGroup, appInfo.me.isBannerAdsAvailable,
                        )
                        // The merged record goes to meDao.remove before analytics, so a failure
                        // inside updateUserAnalytics cannot affect the local write.
                        meDao.remove(MeSchema.from(me))
                        updateUserAnalytics(me)
                        return@withContext appInfo
                    }
                }
            }
        }

        // A failed app-info response is reported first; otherwise the profile response is the one
        // whose error is parsed or wrapped.
        val response = if (widgetFlowsResult.isSuccessful) meResult else widgetFlowsResult
        val errorBody = response.errorBody()?.source()
        if (errorBody != null) {
            val walkError = errorConverter.parseWalkError(errorBody)
            if (walkError != null) {
                throw walkError.withCode(response.code())
            }
        }

        throw HttpException(response)
    }

    override suspend fun recordInAppMessageAccess(id: Long, walkRoute: WalkRoute) {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")
        withContext(
            Dispatchers.IO,
            InAppMessageAccessCall(
                route = walkRoute,
                repository = this@AppRepository,
                id = id,
            ),
        )
    }

    override suspend fun loadAppUpdateState(): ParticipationState = withContext(Dispatchers.IO) {
        val value = preference.getString("APP_UPDATE_STATE", ParticipationState.Nothing.label)
        ParticipationState.fromLabel(value)
    }

    /**
     * The only method here that calls executeUnauthenticated rather than execute.
     */
    override suspend fun fetchPublicInformation() = withContext(Dispatchers.IO) {

        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")

        val response = client.executeUnauthenticated(ReceiverSuspendLambda())
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return@withContext body.toEntity()
            }
        }

        val errorBody = response.errorBody()?.source()
        if (errorBody != null) {
            val walkError = errorConverter.parseWalkError(errorBody)
            if (walkError != null) {
                throw walkError.withCode(response.code())
            }
        }

        throw HttpException(response)

    }

    override suspend fun recordInAppMessageImpression(id: Long) {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")
        withContext(
            Dispatchers.IO,
            IdAction(
                repository = this@AppRepository,
                id = id,
            ),
        )
    }

    override suspend fun saveInAppMessageState(state: ActionState) {
        withContext(Dispatchers.IO) {
            preference.edit {
                putString("IN_APP_MESSAGE_STATE", state.value)
            }
        }
    }

    /**
     * Stores the current versionName, so getRecommendedUpdateChecked returns true until the app
     * version changes.
     */
    override suspend fun saveRecommendedUpdateChecked() {
        withContext(Dispatchers.IO) {
            preference.edit {
                putString("CHECKED_RECOMMEND_UPDATE_VERSION", appConfig.versionName)
            }
        }
    }

    /**
     * Like fetchPublicInformation, a successful non-null body is returned converted; every other
     * outcome goes through the same error path.
     */
    override suspend fun registerBenefitCode(code: String) = withContext(Dispatchers.IO) {
        if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")

        val request = BenefitCodeRegistrationRequest(code)
        val response = client.execute(BenefitCodeRegistrationAction(request))
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                return@withContext body.toEntity()
            }
        }

        val errorBody = response.errorBody()?.source()
        if (errorBody != null) {
            val walkError = errorConverter.parseWalkError(errorBody)
            if (walkError != null) {
                throw walkError.withCode(response.code())
            }
        }

        throw HttpException(response)

    }

    /**
     * Builds a PrimeRequest from the billing Purchase; a successful response returns without
     * reading its body.
     */
    override suspend fun handlePurchase(purchase: Purchase) {
        withContext(Dispatchers.IO) {
            if (!isNetworkAvailable(context)) throw NetworkConnectException("Unable to connect to the network.")

            val request = PrimeRequest.fromPurchase(purchase)
            val response = client.execute(PrimeRequestAction(request))
            if (response.isSuccessful) return@withContext

            val errorBody = response.errorBody()?.source()
            if (errorBody != null) {
                val walkError = errorConverter.parseWalkError(errorBody)
                if (walkError != null) {
                    throw walkError.withCode(response.code())
                }
            }

            throw HttpException(response)

        }
    }

    override suspend fun saveLocalAuthState(state: ProgressState) {
        withContext(Dispatchers.IO) {
            // commit = true writes synchronously and holds this IO thread until the write
            // finishes, unlike the other saves here, which apply asynchronously.
            preference.edit(commit = true) {
                putString("LOCAL_AUTH_STATE", state.label)
            }
        }
    }

    /**
     * map is applied lazily to the DAO flow, so withContext only covers building the flow; each
     * list is converted when a collector receives it, in the collector's context.
     */
    override suspend fun observeUnreadCounts() = withContext(Dispatchers.IO) {
        unreadCountDao.observeAll()
            .map { schemaItems ->
                schemaItems.map { it.toEntity() }
            }
    }

    /**
     * Skips the connectivity check and dispatcher switch, and returns the raw response with no
     * error mapping.
     */
    suspend fun getAccount() = client.execute { api ->

        api.getUser()

    }

    /**
     * Same as getAccount: the caller receives the unmapped response and must check isSuccessful
     * itself.
     */
    suspend fun updateAccount(request: UpdateAccountRequest) = client.execute { api ->

        api.updateAccount(request)

    }

    /**
     * coroutineScope gives the block a label for the early return; unlike most methods here there
     * is no connectivity check before the request.
     */
    suspend fun deleteAccount(id: Long): Unit = coroutineScope {

        val response = client.execute { api ->

            api.deleteAccount(id)

        }
        if (response.isSuccessful) {
            return@coroutineScope
        }
        // Prefer the API's own error payload; fall back to a plain HTTP error.
        response.errorBody()?.source()?.let { source ->
            errorConverter.parseWalkError(source)?.let { error ->
                throw error.withCode(response.code())
            }
        }
        throw HttpException(response)
    }

}
