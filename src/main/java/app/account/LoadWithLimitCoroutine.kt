package app.account

import app.walk.api.WalkApi

class LoadWithLimitCoroutine(
    private val id: Long,
    private val offset: Int,
) {
    
    /**
     * Page size is fixed at 40, and only the offset varies per instance.
     */
    suspend operator fun invoke(walkApi: WalkApi) = walkApi.getRallySheets(
        rallyId = id,
        limit = 40,
        offset = offset
    )
}
