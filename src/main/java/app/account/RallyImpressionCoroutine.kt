package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyImpressionRequest

class RallyImpressionCoroutine(
    private val rallyId: Long,
    private val request: CampaignRallyImpressionRequest,
) {
    /**
     * Named arguments bind rallyId and request to the matching API parameters.
     */
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.recordCampaignRallyImpression(
        rallyId = rallyId,
        request = request
    )
}
