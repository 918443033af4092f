/*
 * Sends a batch of user log events to the server and turns any failed response into a thrown
 * exception. Connectivity is checked first, then the request is built and sent on the IO
 * dispatcher. On a non-success status, the parsed server error is thrown, tagged with the HTTP
 * code.
 */
package app.account

import android.content.Context
import app.data.source.BulkDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.UserLog
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.UserLogEventsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * ログを送信
 */
class UserLogUploader(
    private val appContext: Context,
    private val apiClient: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : BulkDataSource {

    override suspend fun postUserLogs(userLogs: List<UserLog>) {
        if (!isNetworkAvailable(appContext)) {
            // Fails before any request is built, so offline callers never reach the server.
            throw NetworkConnectException("Unable to connect to the network.")
        }
        withContext(Dispatchers.IO) {
            val request = UserLogEventsRequest.fromUserLogs(userLogs)
            val response = apiClient.execute { it.postUserLogEvents(request) }
            if (!response.isSuccessful) {
                // When the error body is absent or cannot be parsed, control falls through to the
                // generic HttpException below.
                response.errorBody()?.source()?.let { error ->
                    errorConverter.parseWalkError(error)?.let { convertedError ->
                        throw convertedError.withCode(response.code())
                    }
                }
                throw HttpException(response)
            }
        }
    }
}
