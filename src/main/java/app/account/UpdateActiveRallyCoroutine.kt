package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.request.UpdateActiveRallyRequest

class UpdateActiveRallyCoroutine(
    private val request: UpdateActiveRallyRequest,
) {
    /**
     * Each invocation sends the same request that was fixed at construction.
     */
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.checkActiveRally(
        request
    )
}
