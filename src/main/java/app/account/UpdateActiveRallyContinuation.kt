/*
 * Captures an UpdateActiveRallyRequest in a suspending function of WalkApi. Invoking it with an
 * api instance calls updateActiveRally and returns the Retrofit UpdateRallyResponse.
 */
package app.account

import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest
import app.walk.api.WalkApi
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.response.rally.UpdateRallyResponse

private suspend fun WalkApi.invokeScoped(request: UpdateActiveRallyRequest) = updateActiveRally(request)

class UpdateActiveRallyContinuation(
    private val request: UpdateActiveRallyRequest,
) : suspend (WalkApi) -> Response<UpdateRallyResponse> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.invokeScoped(request)
}
