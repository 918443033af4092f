/*
 * Fetches the campaign rally list as a parameterless suspend function value, returning the raw
 * Retrofit response to the caller.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignRallyResponse
import retrofit2.Response

class SuspendingSyncCoroutine() : suspend (WalkApi) -> Response<List<CampaignRallyResponse>> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.getCampaignRallies()
}
