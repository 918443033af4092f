/*
 * Requests one page of rally sheets for a category, taking the WalkApi as argument and returning
 * the raw response.
 */
package app.account

import app.walk.api.WalkApi
import jp.sytatro.walk.template.core.infrastructure.response.rally.RallyListResponse
import retrofit2.Response

class LoadWithLimitCoroutine(
    private val id: Long,
    private val offset: Int,
) : suspend (WalkApi) -> Response<List<RallyListResponse>> {
    
    /**
     * Page size is fixed at 40, and only offset varies between pages.
     */
    override suspend fun invoke(walkApi: WalkApi) = walkApi.getRallySheets(
        categoryId = id,
        count = 40,
        offset = offset
    )
}
