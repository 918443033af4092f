/*
 * Sends CPE events to the server through the API caller and keeps per-event flags in the default
 * shared preferences. postCpeEvent checks connectivity, then posts on the IO dispatcher and turns
 * a failed response into a thrown error. saveCpeServerStatus writes the two retry flags.
 * loadCpeEventStatus reads those back together with two logging flags and wraps all four into one
 * status object. Both preference methods share the preferences field and the key constants in the
 * companion object.
 */
package app.account

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.data.source.UserDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.CpeAppsFlyerStatus
import dto.CpeEventStatus
import dto.CpeServerStatus
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.CpeEventRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class EventRepository(
    private val context: Context,
    private val networkClient: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : UserDataSource {
    /**
     * Fetched once per instance; every flag key in the companion object is read or written through
     * this one preferences file.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(context)

    override suspend fun postCpeEvent(condition: String) {
        // The connectivity check runs before the dispatcher switch, so with no network the call
        // fails with NetworkConnectException and no request is built.
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }
        return withContext(Dispatchers.IO) {
            // IO スレッドでネットワーク処理を実行
            val request = CpeEventRequest(condition)
            val response = networkClient.execute { api ->
                api.postCpeEvent(request)
            }
            if (!response.isSuccessful) {
                // A null error body, or one the parser turns into null, skips the typed error and
                // ends in a plain HttpException carrying the response.
                val walkError = response.errorBody()?.source()?.let { payload ->
                    errorConverter.parseWalkError(payload)
                }
                if (walkError != null) {
                    // The parsed error is given the HTTP status code, for example 400, before it
                    // is thrown.
                    throw walkError.withCode(response.code())
                }
                throw HttpException(response)
            }
        }
    }

    override suspend fun saveCpeServerStatus(status: CpeServerStatus) {
        // Preferences操作をIOスレッドで実行
        withContext(Dispatchers.IO) {
            preferences.edit {
                putBoolean(SHOULD_RETRY_FIRST_EVENT, status.shouldRetryFirstEvent)
                putBoolean(SHOULD_RETRY_SEVENTH_EVENT, status.shouldRetrySeventhEvent)
            }
        }
    }

    override suspend fun loadCpeEventStatus(): CpeEventStatus {
        // Preferences操作をIOスレッドで実行
        return withContext(Dispatchers.IO) {
            // Keys that were never written read as false, so a fresh install reports no logging
            // and no retries pending.
            val shouldLogFirstEventAppsFlyer = preferences.getBoolean(SHOULD_LOG_FIRST_EVENT, false)
            val shouldLogSeventhEventAppsFlyer = preferences.getBoolean(SHOULD_LOG_SEVENTH_EVENT, false)
            val appsFlyerStatus = CpeAppsFlyerStatus.create(
                shouldLogFirstEventAppsFlyer, shouldLogSeventhEventAppsFlyer
            )
            val shouldRetryFirstEvent = preferences.getBoolean(SHOULD_RETRY_FIRST_EVENT, false)
            val shouldRetrySeventhEvent = preferences.getBoolean(SHOULD_RETRY_SEVENTH_EVENT, false)
            val serverStatus = CpeServerStatus.create(
                shouldRetryFirstEvent, shouldRetrySeventhEvent
            )
            CpeEventStatus.create(appsFlyerStatus, serverStatus)
        }
    }

    companion object {
        /**
         * Each key string equals its constant name; changing a value would leave flags already
         * stored under the old key unread.
         */
        private const val SHOULD_LOG_FIRST_EVENT = "SHOULD_LOG_FIRST_EVENT"
        private const val SHOULD_LOG_SEVENTH_EVENT = "SHOULD_LOG_SEVENTH_EVENT"
        private const val SHOULD_RETRY_FIRST_EVENT = "SHOULD_RETRY_FIRST_EVENT"
        private const val SHOULD_RETRY_SEVENTH_EVENT = "SHOULD_RETRY_SEVENTH_EVENT"
    }
}
