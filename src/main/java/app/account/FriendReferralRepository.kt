/*
 * Registers and fetches a friend-referral code through the API and maps each successful response
 * body to an entity with toEntity(). Both methods follow the same path. They fail fast with
 * NetworkConnectException when isNetworkAvailable(context) is false, then run the call through
 * client.execute on the IO dispatcher. When a response is not successful or has no body, any error
 * body is parsed by errorConverter, tagged with the HTTP status through withCode, and thrown.
 */
package app.account

import android.content.Context
import app.data.source.SettingDataSource
import app.network.ApiServiceCaller
import app.walk.api.WalkErrorParser
import dto.withCode
import jp.sytatro.walk.template.core.domain.exceptions.NetworkConnectException
import jp.sytatro.walk.template.core.infrastructure.request.FriendReferralRegistrationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 友人紹介の参照・登録リポジトリ。
 */
class FriendReferralRepository(
    private val context: Context,
    private val client: ApiServiceCaller,
    private val errorConverter: WalkErrorParser,
) : SettingDataSource {
    override suspend fun registerFriendReferral(code: String) =
        run {
            // The check runs before switching to the IO dispatcher, so an offline call throws
            // without building or sending a request.
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            withContext(Dispatchers.IO) {
                val request =
                    FriendReferralRegistrationRequest(
                        value = code,
                    )
                val response = client.execute { it.registerFriendReferral(request) }

                if (response.isSuccessful) {
                    // return@withContext exits only the withContext block, and its entity becomes
                    // the value that run returns to the caller.
                    response.body()?.let { return@withContext it.toEntity() }
                }
                // A successful response without a body falls through to the error handling below.
                val error = response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                // For example, a 400 response whose error body parses is thrown as the parsed
                // error with code 400. If there is no error body, or parsing yields null, the
                // whole Response is wrapped in an HttpException instead.
                throw error?.let { err -> err.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }

    override suspend fun getFriendReferral() =
        run {
            // Same offline guard as registerFriendReferral: it fails before any request is made.
            if (!isNetworkAvailable(context)) {
                throw NetworkConnectException("Unable to connect to the network.")
            }
            withContext(Dispatchers.IO) {
                val response = client.execute { it.getReferral() }

                if (response.isSuccessful) {
                    response.body()?.let { return@withContext it.toEntity() }
                }
                // A successful response without a body falls through to the error handling below.
                val error = response.errorBody()?.source()?.let(errorConverter::parseWalkError)
                throw error?.let { err -> err.withCode(response.code()) }
                    ?: HttpException(response)
            }
        }
}
