/*
 * Records an impression for one rally campaign as a suspend function value over WalkApi. The
 * response body is typed as Unit, so only its status carries information.
 */
package app.account

import app.walk.api.WalkApi
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyImpressionRequest

class RallyImpressionCoroutine(
    private val rallyId: Long,
    private val request: CampaignRallyImpressionRequest,
) : suspend (WalkApi) -> Response<Unit> {
    override suspend fun invoke(walkApi: WalkApi) = walkApi.recordCampaignRallyImpression(
        campaignId = rallyId,
        request = request
    )
}
