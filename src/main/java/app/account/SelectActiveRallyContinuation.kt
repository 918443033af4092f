/*
 * Captures a SelectActiveRallyRequest in a suspending function of WalkApi. Invoking it with an api
 * instance calls selectActiveRally with that request and returns the Retrofit response.
 */
package app.account

import jp.sytatro.walk.template.core.infrastructure.request.SelectActiveRallyRequest
import app.walk.api.WalkApi
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyResponse

private suspend fun WalkApi.invokeScoped(request: SelectActiveRallyRequest) = selectActiveRally(request)

class SelectActiveRallyContinuation(
    private val request: SelectActiveRallyRequest,
) : suspend (WalkApi) -> Response<RallyResponse> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.invokeScoped(request)
}
