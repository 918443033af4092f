/*
 * Wraps a single check-point impression call as a suspend function value. The caller supplies the
 * WalkApi and gets the raw Retrofit response back.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.CampaignRallyCheckPointImpressionResponse
import retrofit2.Response
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyCheckPointImpressionRequest

class CheckPointImpressionCoroutine(
    private val rallyId: Long,
    private val checkPointId: Long,
    private val request: CampaignRallyCheckPointImpressionRequest,
) : suspend (WalkApi) -> Response<CampaignRallyCheckPointImpressionResponse> {
    /**
     * rallyId goes out as campaignId and checkPointId as checkPointIndex, so the two ids must not
     * be swapped by callers.
     */
    override suspend fun invoke(walkApi: WalkApi) = walkApi.recordCampaignRallyCheckPointImpression(
        campaignId = rallyId,
        checkPointIndex = checkPointId,
        request = request
    )
}
