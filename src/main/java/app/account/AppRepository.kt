package app.account

import app.network.ApiServiceCaller
import dto.WalkErrorMapper
import dto.withStatusCode
import jp.sytatro.walk.template.core.infrastructure.request.UpdateAccountRequest
import kotlinx.coroutines.coroutineScope
import retrofit2.HttpException

class AppRepository(
    private val apiCaller: ApiServiceCaller,
    private val errorMapper: WalkErrorMapper
) {

    suspend fun getAccount() = apiCaller.call { api ->

        api.getAccount()

    }

    suspend fun updateAccount(request: UpdateAccountRequest) = apiCaller.call { api ->

        api.updateAccount(request)

    }

    /**
     * Returns only on a 2xx response; any other status ends in an exception.
     */
    suspend fun deleteAccount(id: Long): Unit = coroutineScope {

        val response = apiCaller.call { api ->

            api.deleteAccount(id)

        }
        if (response.isSuccessful) {
            return@coroutineScope
        }
        // Prefer the API's own error payload; fall back to a plain HTTP error.
        response.errorBody()?.source()?.let { source ->
            errorMapper.parse(source)?.let { error ->
                throw withStatusCode(error, response.code())
            }
        }
        // Reached when the error body is absent or the mapper returns null, so every failed delete
        // still throws.
        throw HttpException(response)
    }

}
