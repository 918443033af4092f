/*
 * Runs calls against the Walk API through a freshly built Retrofit service, either with a token
 * fetched just before the call or with none.
 */
package app.network

import app.walk.api.WalkApi
import jp.welrovia.apiclient.retrofit.RetrofitClientError

class ApiServiceCaller(
    private val serviceClass: Class<*>,
    private val unboundClient: AuthenticatedRetrofitFactory,
) {
    private fun createService(
        accessToken: String?,
    ): WalkApi = unboundClient.createService(serviceClass, accessToken) as WalkApi

    private suspend fun fetchAccessToken(): String = unboundClient.getAccessToken()

    suspend fun <T> execute(block: suspend (WalkApi) -> T): T {
        // Token fetching sits outside the try, so its transient or auth errors reach the caller
        // unwrapped; only failures inside block are converted.
        val accessToken = fetchAccessToken()
        val service = createService(accessToken)

        // Failures of the call are turned into client errors
        return try {
            block(service)
        } catch (e: Exception) {
            throw RetrofitClientError.toRetrofitClientError(e)
        }
    }

    suspend fun <T> executeUnauthenticated(block: suspend (WalkApi) -> T): T {
        // A null token builds the service without an Authorization header.
        val service = createService(null)
        return try {
            block(service)
        } catch (e: Exception) {
            throw RetrofitClientError.toRetrofitClientError(e)
        }
    }
}
