package app.account

import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest
import app.walk.api.WalkApi

/**
 * File-private; forwards the request unchanged to updateActiveRally.
 */
private suspend fun WalkApi.invokeScoped(request: UpdateActiveRallyRequest) = updateActiveRally(request)
