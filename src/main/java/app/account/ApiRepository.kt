package app.account

import android.content.Context
import app.data.source.SessionDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.ZalleTixStatus
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * データソースと対話するためのリポジトリ
 */
class ApiRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser
) : SessionDataSource {

    /**
     * Deletes the health-check agreement. It returns normally only for a 2xx response; otherwise
     * it throws the parsed API error or an HttpException, as the other methods here also do.
     */
    override suspend fun deleteHealthCheckAgreement() {
        // The connectivity check runs before switching dispatchers, so an offline call fails with
        // NetworkConnectException and no request is made.
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        // The request runs on the IO dispatcher, so the caller's coroutine context is not blocked.
        return withContext(Dispatchers.IO) {
            val response = client.execute { it.deleteHealthCheckAgreement() }

            if (!response.isSuccessful) {
                // If the error body parses into an API error, that error is thrown with the HTTP
                // status code attached; a missing body or a null parse result falls through.
                response
                    .errorBody()
                    ?.source()
                    ?.let { payload -> errorConverter.parseWalkError(payload) }
                    ?.let { error -> throw error.withCode(response.code()) }
                // This is the fallback when no parsed error was thrown; for example, a 503 with an
                // empty body ends here.
                throw HttpException(response)
            }
        }
    }

    /**
     * Same flow as the delete above; only the request differs.
     */
    override suspend fun postHealthCheckAgreement() {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val response = client.execute { it.postHealthCheckAgreement() }

            if (!response.isSuccessful) {
                response
                    .errorBody()
                    ?.source()
                    ?.let { payload -> errorConverter.parseWalkError(payload) }
                    ?.let { error -> throw error.withCode(response.code()) }
                throw HttpException(response)
            }
        }
    }

    /**
     * Returns the status converted by toEntity from the response body.
     */
    override suspend fun getZalleTixStatus(): ZalleTixStatus {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val response = client.execute { it.getZalleTixStatus() }

            if (response.isSuccessful) {
                // A 2xx response with a null body also counts as failure; since Retrofit gives no
                // error body for successful responses, this branch ends in HttpException.
                response.body()?.toEntity() ?: run {
                    response
                        .errorBody()
                        ?.source()
                        ?.let { payload -> errorConverter.parseWalkError(payload) }
                        ?.let { error -> throw error.withCode(response.code()) }
                    throw HttpException(response)
                }
            } else {
                // The non-2xx path is identical to the other methods.
                response
                    .errorBody()
                    ?.source()
                    ?.let { payload -> errorConverter.parseWalkError(payload) }
                    ?.let { error -> throw error.withCode(response.code()) }
                throw HttpException(response)
            }
        }
    }

    /**
     * Same pattern as the agreement calls, here for membership registration; success returns Unit.
     */
    override suspend fun registerStoreMembership() {
        if (!isNetworkAvailable(context)) {
            throw NetworkConnectException("Unable to connect to the network.")
        }

        return withContext(Dispatchers.IO) {
            val response = client.execute { it.registerStoreMembership() }

            if (!response.isSuccessful) {
                response
                    .errorBody()
                    ?.source()
                    ?.let { payload -> errorConverter.parseWalkError(payload) }
                    ?.let { error -> throw error.withCode(response.code()) }
                throw HttpException(response)
            }
        }
    }
}
