package app.account

import app.walk.api.WalkApi

class LoadByIdCoroutine(
    private val id: Long,
) {
    
    /**
     * The id fixed at construction is sent unchanged on every invocation.
     */
    suspend operator fun invoke(walkApi: WalkApi) =
        walkApi.getActiveRallySheet(
            id = id
        )
}
