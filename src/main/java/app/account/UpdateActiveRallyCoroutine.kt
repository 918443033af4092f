/*
 * Sends an active-rally update request through the checkActiveRally call. It is packaged as a
 * suspend function value, so the caller supplies the WalkApi and receives the raw Retrofit
 * response.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.CheckActiveRallyResponse
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest

class UpdateActiveRallyCoroutine(
    private val request: UpdateActiveRallyRequest,
) : suspend (WalkApi) -> Response<CheckActiveRallyResponse> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.checkActiveRally(
        request
    )
}
