/*
 * Captures a rally id and a SelectCampaignRallyRequest in a suspending function of WalkApi.
 * Invoking it with an api instance calls selectCampaignRally(id, request) and returns the Retrofit
 * response.
 */
package app.account

import jp.sytatro.walk.template.core.infrastructure.request.SelectCampaignRallyRequest
import app.walk.api.WalkApi
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyResponse

private suspend fun WalkApi.invokeScoped(id: Long, request: SelectCampaignRallyRequest) =
    selectCampaignRally(id, request)

class SelectCampaignRallyContinuation(
    private val id: Long,
    private val request: SelectCampaignRallyRequest,
) : suspend (WalkApi) -> Response<RallyResponse> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.invokeScoped(id, request)
}
