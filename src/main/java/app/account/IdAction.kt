package app.account

import dto.withCode
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class IdAction(
    private val repository: AppRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val response = repository.client.execute { api ->
            api.recordInAppMessageImpression(id)
        }
        // Success returns nothing; any non-2xx response always throws.
        if (!response.isSuccessful) {
            // Prefer the error parsed from the body; otherwise fall back to the raw HTTP error.
            val error = response.errorBody()?.source()
                ?.let { repository.errorConverter.parseWalkError(it) }
            // The parsed error is thrown tagged with the response status, e.g. 404.
            if (error != null) throw error.withCode(response.code())
            throw HttpException(response)
        }
    }
}
