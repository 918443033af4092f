package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.CampaignRallyCheckPointImpressionRequest

/**
 * rallyId and checkPointId are both Long, so swapped constructor arguments still compile.
 */
class CheckPointImpressionCoroutine(
    private val rallyId: Long,
    private val checkPointId: Long,
    private val request: CampaignRallyCheckPointImpressionRequest,
) {
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.recordCampaignRallyCheckPointImpression(
        rallyId = rallyId,
        checkPointId = checkPointId,
        request = request
    )
}
