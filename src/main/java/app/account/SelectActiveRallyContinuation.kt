package app.account

import jp.sytatro.walk.template.core.infrastructure.request.SelectActiveRallyRequest
import app.walk.api.WalkApi

/**
 * File-private; forwards the request unchanged to selectActiveRally.
 */
private suspend fun WalkApi.invokeScoped(request: SelectActiveRallyRequest) = selectActiveRally(request)
