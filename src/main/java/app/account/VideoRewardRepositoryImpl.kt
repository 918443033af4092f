/*
 * Backs the video-reward part of ProfileDataSource with two kinds of storage: two device-local
 * booleans in the default SharedPreferences, and six remote calls made through ApiServiceCaller.
 * Each remote method checks isNetworkAvailable first and throws NetworkConnectException before any
 * request is built. Only after that check does it switch to Dispatchers.IO. Each response goes
 * through the same chain: a successful body is mapped with toEntity, or the two cancel calls
 * simply return. Otherwise the error body is parsed by WalkErrorParser and thrown with
 * withCode(status code); if nothing parses, a Retrofit HttpException is thrown.
 */
package app.account

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.data.source.ProfileDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.StartMissionVideoRewardRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.preference.PreferenceManager
import retrofit2.HttpException

class VideoRewardRepositoryImpl(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : ProfileDataSource {
    /**
     * The default preferences file for this context, so both keys sit beside any other default
     * preferences the app keeps; the companion constants are the only keys this class touches.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Sets the flag read by loadHomeVideoRewardWatched. Nothing in this class resets it, so once
     * set it stays true.
     */
    override suspend fun saveHomeVideoRewardWatched() {
        withContext(Dispatchers.IO) {
            // edit {} applies asynchronously by default, while the in-memory value updates at
            // once, so loadHomeVideoRewardWatched sees true straight after this returns.
            preferences.edit {
                putBoolean(KEY_WATCHED_HOME_VIDEO_REWARD, true)
            }
        }
    }

    /**
     * The network check runs on the caller's dispatcher, outside withContext, so an offline call
     * fails before any IO work starts. The result type is inferred from toEntity() on the start
     * response body.
     */
    override suspend fun startVideoReward(missionId: Long) = when {
        !isNetworkAvailable(context) -> throw NetworkConnectException(
            "Unable to connect to the network."
        )

        else -> {
            withContext(Dispatchers.IO) {
                // client.execute receives the API service as `it` and returns a Retrofit Response;
                // nothing here catches what it throws, so such failures reach the caller
                // unchanged.
                val response = client.execute {
                    it.startVideoReward(
                        StartMissionVideoRewardRequest("mission", missionId)
                    )
                }
                // A 2xx response with a null body does not return here. Retrofit gives a
                // successful response no errorBody, so it falls through to the HttpException
                // below.
                if (response.isSuccessful) {
                    response.body()?.let { return@withContext it.toEntity() }
                }
                // Prefer the server's error payload; fall back to a plain HTTP error
                response.errorBody()?.source()?.let { source ->
                    errorConverter.parseWalkError(source)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }
                // Reached on a non-2xx response whose error body is missing or that parseWalkError
                // returns null for, and on a 2xx response with an empty body.
                throw HttpException(response)
            }
        }
    }

    /**
     * False until saveHomeVideoRewardWatched has run on this device.
     */
    override suspend fun loadHomeVideoRewardWatched(): Boolean {
        return preferences.getBoolean(KEY_WATCHED_HOME_VIDEO_REWARD, false)
    }

    /**
     * Sets the flag read by loadMissionVideoRewardWatched; like the home flag, nothing here clears
     * it.
     */
    override suspend fun saveMissionVideoRewardWatched() {
        withContext(Dispatchers.IO) {
            preferences.edit {
                putBoolean(KEY_WATCHED_MISSION_VIDEO_REWARD, true)
            }
        }
    }

    /**
     * Same flow as startVideoReward, but toEntity here takes the context. The request is addressed
     * only by id, with no "mission" type argument.
     */
    override suspend fun completeVideoReward(id: Long) = when {
        !isNetworkAvailable(context) -> throw NetworkConnectException(
            "Unable to connect to the network."
        )

        else -> {
            withContext(Dispatchers.IO) {
                val response = client.execute {
                    it.completeVideoReward(id)
                }
                if (response.isSuccessful) {
                    // The mapping receives the Android context, unlike the start calls, whose
                    // toEntity takes no arguments.
                    response.body()?.let { return@withContext it.toEntity(context) }
                }
                response.errorBody()?.source()?.let { source ->
                    errorConverter.parseWalkError(source)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }
    }

    /**
     * Daily counterpart of completeVideoReward, with the same network check, context-based mapping
     * and error chain.
     */
    override suspend fun completeDailyVideoReward(id: Long) = when {
        !isNetworkAvailable(context) -> throw NetworkConnectException(
            "Unable to connect to the network."
        )

        else -> {
            withContext(Dispatchers.IO) {
                val response = client.execute {
                    it.completeDailyVideoReward(id)
                }
                if (response.isSuccessful) {
                    response.body()?.let { return@withContext it.toEntity(context) }
                }
                response.errorBody()?.source()?.let { source ->
                    errorConverter.parseWalkError(source)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }
    }

    /**
     * Takes no id: the request is built without arguments, unlike startVideoReward, which sends
     * "mission" and a missionId.
     */
    override suspend fun startDailyVideoReward() = when {
        !isNetworkAvailable(context) -> throw NetworkConnectException(
            "Unable to connect to the network."
        )

        else -> {
            withContext(Dispatchers.IO) {
                val response = client.execute {
                    it.startDailyVideoReward()
                }
                if (response.isSuccessful) {
                    response.body()?.let { return@withContext it.toEntity() }
                }
                response.errorBody()?.source()?.let { source ->
                    errorConverter.parseWalkError(source)?.let { error ->
                        throw error.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }
    }

    /**
     * Returns Unit, so the when is a statement. Only success or failure matters, and any success
     * body is ignored.
     */
    override suspend fun cancelDailyVideoReward(id: Long) {
        when {
            !isNetworkAvailable(context) -> throw NetworkConnectException(
                "Unable to connect to the network."
            )

            else -> {
                withContext(Dispatchers.IO) {
                    val response = client.execute {
                        it.cancelDailyVideoReward(id)
                    }
                    // Any 2xx status counts as done, whether or not a body came back, so an empty
                    // 2xx does not end in HttpException here.
                    if (response.isSuccessful) {
                        return@withContext
                    }
                    response.errorBody()?.source()?.let { source ->
                        errorConverter.parseWalkError(source)?.let { error ->
                            throw error.withCode(response.code())
                        }
                    }
                    throw HttpException(response)
                }
            }
        }
    }

    /**
     * Mission-side twin of cancelDailyVideoReward, with identical success and error handling.
     */
    override suspend fun cancelVideoReward(id: Long) {
        when {
            !isNetworkAvailable(context) -> throw NetworkConnectException(
                "Unable to connect to the network."
            )

            else -> {
                withContext(Dispatchers.IO) {
                    val response = client.execute {
                        it.cancelVideoReward(id)
                    }
                    if (response.isSuccessful) {
                        return@withContext
                    }
                    response.errorBody()?.source()?.let { source ->
                        errorConverter.parseWalkError(source)?.let { error ->
                            throw error.withCode(response.code())
                        }
                    }
                    throw HttpException(response)
                }
            }
        }
    }

    /**
     * False until saveMissionVideoRewardWatched has run on this device.
     */
    override suspend fun loadMissionVideoRewardWatched(): Boolean {
        // Reads straight from the preferences without switching dispatcher, unlike the save
        // methods.
        return preferences.getBoolean(KEY_WATCHED_MISSION_VIDEO_REWARD, false)
    }

    /**
     * The key strings are what is stored on the device, so renaming them would reset both flags to
     * false for existing installs.
     */
    companion object {
        private const val KEY_WATCHED_HOME_VIDEO_REWARD = "WATCHED_HOME_VIDEO_REWARD"
        private const val KEY_WATCHED_MISSION_VIDEO_REWARD = "WATCHED_MISSION_VIDEO_REWARD"
    }
}
