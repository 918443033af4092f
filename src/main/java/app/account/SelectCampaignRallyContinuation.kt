package app.account

import jp.sytatro.walk.template.core.infrastructure.request.SelectCampaignRallyRequest
import app.walk.api.WalkApi

/**
 * File-private; passes id and request through unchanged to selectCampaignRally.
 */
private suspend fun WalkApi.invokeScoped(id: Long, request: SelectCampaignRallyRequest) =
    selectCampaignRally(id, request)
