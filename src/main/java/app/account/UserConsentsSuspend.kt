/*
 * Fetches the user's consents through the repository client and converts the body into a
 * UserConsents entity. Every other outcome throws.
 */
package app.account

import app.model.UserConsents
import dto.withCode
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class UserConsentsSuspend(
    private val repository: AppRepository,
) : suspend (CoroutineScope) -> UserConsents {
    override suspend fun invoke(scope: CoroutineScope): UserConsents {
        val response = repository.client.execute { api -> api.getUserConsents() }
        if (response.isSuccessful) {
            val body = response.body()
            // A successful status with a null body is not returned. It falls through, and because
            // a successful Retrofit response has no error body, it ends in HttpException.
            if (body != null) return body.toEntity()
        }
        // Prefer the error parsed from the body; otherwise fall back to the raw HTTP error.
        val error = response.errorBody()?.source()
            ?.let { repository.errorConverter.parseWalkError(it) }
        if (error != null) throw error.withCode(response.code())
        throw HttpException(response)
    }
}
