/*
 * Reports access to one in-app message by building a request from the route's occurredFrom value
 * and sending it through the repository client. Any unsuccessful response becomes a thrown
 * exception. On success it returns Unit and ignores the response body.
 */
package app.account

import app.model.WalkRoute
import dto.withCode
import jp.sytatro.walk.template.core.infrastructure.request.InAppMessageAccessRequest
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

internal class InAppMessageAccessCall(
    private val route: WalkRoute,
    private val repository: AppRepository,
    private val id: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The request is built on each invocation, so it uses the route's current occurredFrom
        // value.
        val request = InAppMessageAccessRequest(
            route.occurredFrom,
        )
        val response = repository.client.execute { api ->
            api.accessInAppMessage(
                id = id,
                request = request,
            )
        }
        if (!response.isSuccessful) {
            // Prefer the error parsed from the body; otherwise fall back to the raw HTTP error.
            val error = response.errorBody()?.source()
                ?.let { repository.errorConverter.parseWalkError(it) }
            // The parsed error carries the HTTP status, for example 404, through withCode.
            if (error != null) throw error.withCode(response.code())
            // This is reached when there is no error body or it cannot be parsed.
            throw HttpException(response)
        }
    }
}
